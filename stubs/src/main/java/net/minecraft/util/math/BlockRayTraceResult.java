// Stand-in for the host: Minecraft 1.16.5's BlockRayTraceResult, not the real class.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    public BlockRayTraceResult(Vector3d hitVec, boolean miss) {
        super(hitVec, miss ? Type.MISS : Type.BLOCK);
    }
}
