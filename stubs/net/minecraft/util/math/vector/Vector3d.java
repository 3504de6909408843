// Stand-in for Minecraft's Vector3d.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vector3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vector3d func_178787_e(Vector3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vector3d func_186678_a(double s) { return new Vector3d(field_72450_a * s, field_72448_b * s, field_72449_c * s); }
    public double func_72433_c() { return Math.sqrt(Math.pow(field_72450_a, 2) + Math.pow(field_72448_b, 2) + Math.pow(field_72449_c, 2)); }
    /**
     * Returns itself only at length 0; Minecraft's normalize returns the zero vector below length
     * 1.0E-4.
     */
    public Vector3d func_72432_b() { return func_72433_c() == 0 ? this : func_186678_a(1 / func_72433_c()); }
}
