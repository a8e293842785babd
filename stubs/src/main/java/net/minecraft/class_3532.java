// Stand-in for MathHelper.
package net.minecraft;

public class class_3532 {
    public static float method_15393(float degrees) { return degrees - 360 * (float) Math.floor((degrees + 180) / 360); }
    public static float method_15363(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
