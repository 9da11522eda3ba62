// Stand-in for the host: Minecraft 1.16.5's RayTraceResult, not the real class.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    private final Vector3d hitVec;
    private final Type type;

    protected RayTraceResult(Vector3d hitVec, Type type) {
        this.hitVec = hitVec;
        this.type = type;
    }

    public RayTraceResult.Type func_216346_c() {
        return type;
    }

    public Vector3d func_216347_e() {
        return hitVec;
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
