// Stand-in for the host: Minecraft 1.16.5's PlayerEntity, not the real class.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    protected PlayerEntity(World world, GameProfile gameProfile) {
        super("Player", 0.6F, 1.8F, 20.0F, world);
        this.gameProfile = gameProfile;
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent(gameProfile.getName());
    }

    @Override
    protected float getEyeHeight() {
        // Always 1.62 here; the game's player has 1.62 only when standing, with lower eyes when
        // crouching, swimming or gliding.
        return 1.62F;
    }
}
