// Stand-in for the host: Minecraft 1.16.5's CreeperEntity, not the real class.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class CreeperEntity extends MonsterEntity {
    public CreeperEntity(World world) {
        super("Creeper", 0.6F, 1.7F, world);
    }
}
