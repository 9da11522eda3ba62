// Stand-in for the host: Minecraft 1.16.5's EnderPearlEntity, not the real class.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.world.World;

public class EnderPearlEntity extends ProjectileItemEntity {
    public EnderPearlEntity(World world, LivingEntity thrower) {
        super("Thrown Ender Pearl", world);
        func_70107_b(thrower.func_226277_ct_(), thrower.func_174824_e(1.0F).field_72448_b - 0.1, thrower.func_226281_cx_());
    }
}
