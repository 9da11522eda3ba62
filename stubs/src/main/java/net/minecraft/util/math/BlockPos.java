// Stand-in for the host: Minecraft 1.16.5's BlockPos, not the real class.
package net.minecraft.util.math;

public class BlockPos extends Vector3i {
    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
