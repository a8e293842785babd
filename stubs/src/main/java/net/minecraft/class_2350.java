// Stand-in for Direction: horizontal ones only.
package net.minecraft;

/**
 * Ordinals match Minecraft's horizontal index, not its enum.
 */
public enum class_2350 {
    field_11035, field_11039, field_11043, field_11034;
    public class_2350 method_10153() { return values()[(ordinal() + 2) % 4]; }
    public float method_10144() { return ordinal() * 90f; }
    public int method_10148() { return ordinal() == 1 ? -1 : ordinal() == 3 ? 1 : 0; }
    public int method_10165() { return ordinal() == 0 ? 1 : ordinal() == 2 ? -1 : 0; }
    public static class_2350 method_10150(double yaw) { return values()[(int) Math.floor(yaw / 90 + 0.5) & 3]; }
}
