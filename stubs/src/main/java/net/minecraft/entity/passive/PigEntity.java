// Stand-in for the host: Minecraft 1.16.5's PigEntity, not the real class.
package net.minecraft.entity.passive;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PigEntity extends LivingEntity {
    public PigEntity(World world) {
        super("Pig", 0.9F, 0.9F, 10.0F, world);
    }
}
