// Stand-in for the host: Minecraft 1.16.5's ZombieEntity, not the real class.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    public ZombieEntity(World world) {
        super("Zombie", 0.6F, 1.95F, world);
    }
}
