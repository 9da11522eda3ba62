// Stand-in for the host: Minecraft 1.16.5's SkeletonEntity, not the real class.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class SkeletonEntity extends MonsterEntity {
    public SkeletonEntity(World world) {
        super("Skeleton", 0.6F, 1.99F, world);
    }
}
