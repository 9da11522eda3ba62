// Stand-in for the host: Minecraft 1.16.5's AbstractClientPlayerEntity, not the real class.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    /** No skins are downloaded here: every player wears the default skin. */
    public ResourceLocation func_110306_p() {
        return new ResourceLocation("minecraft", "textures/entity/steve.png");
    }
}
