// Stand-in for the host: Minecraft 1.16.5's RayTraceContext, not the real class.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d start;
    private final Vector3d end;

    /**
     * Ignores block mode, fluid mode and entity, which Minecraft's trace uses.
     */
    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
    }

    public Vector3d getStartVec() {
        return start;
    }

    public Vector3d getEndVec() {
        return end;
    }

    public enum BlockMode {
        COLLIDER,
        OUTLINE,
        VISUAL
    }

    public enum FluidMode {
        NONE,
        SOURCE_ONLY,
        ANY
    }
}
