// Stand-in for the host: Minecraft 1.16.5's WitherSkeletonEntity, not the real class.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class WitherSkeletonEntity extends MonsterEntity {
    public WitherSkeletonEntity(World world) {
        super("Wither Skeleton", 0.7F, 2.4F, world);
    }
}
