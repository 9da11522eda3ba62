// Stand-in for the host: Minecraft 1.16.5's MonsterEntity, not the real class.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class MonsterEntity extends LivingEntity {
    protected MonsterEntity(String typeName, float width, float height, World world) {
        super(typeName, width, height, 20.0F, world);
    }
}
