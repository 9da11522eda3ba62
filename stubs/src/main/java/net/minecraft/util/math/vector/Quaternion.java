// Stand-in for the host: Minecraft 1.16.5's Quaternion, not the real class.
package net.minecraft.util.math.vector;

public final class Quaternion {
    final float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
