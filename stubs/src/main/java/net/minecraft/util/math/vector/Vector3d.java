// Stand-in for the host: Minecraft 1.16.5's Vector3d, not the real class.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0.0, 0.0, 0.0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vector3d func_178787_e(Vector3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vector3d func_186678_a(double factor) {
        return func_216372_d(factor, factor, factor);
    }

    public Vector3d func_216372_d(double x, double y, double z) {
        return new Vector3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }
}
