// Stand-in for Minecraft's Box: one block's cube.
package net.minecraft;

public record class_238(class_2338 pos) {
    public boolean method_1008(double x, double y, double z) { return class_2338.method_49637(x, y, z).equals(pos); }
}
