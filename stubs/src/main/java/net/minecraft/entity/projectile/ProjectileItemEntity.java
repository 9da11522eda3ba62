// Stand-in for the host: Minecraft 1.16.5's ProjectileItemEntity, not the real class: a thrown item that flies on its
// motion with drag and gravity until it meets the ground.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileItemEntity extends Entity {
    protected ProjectileItemEntity(String typeName, World world) {
        super(typeName, 0.25F, 0.25F, world);
    }

    @Override
    public void func_70071_h_() {
        Vector3d from = func_213303_ch();
        Vector3d to = from.func_178787_e(func_213322_ci());
        BlockRayTraceResult hit = field_70170_p.func_217299_a(new RayTraceContext(from, to,
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        Vector3d next = hit.func_216347_e();
        func_70107_b(next.field_72450_a, next.field_72448_b, next.field_72449_c);
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) {
            func_70106_y();
            return;
        }
        func_213317_d(func_213322_ci().func_186678_a(0.99).func_72441_c(0.0, -0.03, 0.0));
    }
}
