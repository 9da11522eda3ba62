// Stand-in for the host: Minecraft 1.16.5's World, not the real class: flat ground at one height, one biome.
package net.minecraft.world;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;

public abstract class World {
    /** The top of the ground: every column is solid below this height. */
    public static final double GROUND_Y = 64.0;
    public final Random field_73012_v = new Random();
    private final DynamicRegistries registries = new DynamicRegistries();
    private final Biome biome = registries.func_243612_b(Registry.field_239720_u_)
            .register(new ResourceLocation("minecraft", "plains"), new Biome());

    public abstract Entity func_73045_a(int id);

    public void func_195594_a(net.minecraft.particles.IParticleData particle, double x, double y, double z,
            double xSpeed, double ySpeed, double zSpeed) {
    }

    /** Finds where the segment first enters the ground, else a miss at its end. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d from = context.getStartVec();
        Vector3d to = context.getEndVec();
        if (from.field_72448_b >= GROUND_Y && to.field_72448_b < GROUND_Y) {
            double t = (from.field_72448_b - GROUND_Y) / (from.field_72448_b - to.field_72448_b);
            return new BlockRayTraceResult(new Vector3d(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t,
                    GROUND_Y, from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t), false);
        }
        return new BlockRayTraceResult(to, true);
    }

    public Biome func_226691_t_(BlockPos pos) {
        return biome;
    }

    public DynamicRegistries func_241828_r() {
        return registries;
    }
}
