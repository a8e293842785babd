// Stand-in for Entity.
package net.minecraft;

import java.util.*;

public abstract class class_1297 {
    public boolean field_5960;
    public int field_6012;
    public float field_5982;
    private final class_1937 world;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private double x, y, z;
    private float yaw, pitch;
    private boolean sneaking, removed;
    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }
    public class_1937 method_73183() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_64578(float yaw, boolean relativeYaw, float pitch, boolean relativePitch) { this.yaw = yaw; this.pitch = pitch; }
    public void method_5636(float yaw) {}
    public void method_5847(float yaw) {}
    public class_2350 method_5735() { return class_2350.method_10150(yaw); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public void method_5875(boolean noGravity) {}
    public void method_5648(boolean invisible) {}
    public List<class_1297> method_5685() { return passengers; }
    public class_1297 method_5854() { return vehicle; }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5873(class_1297 entity, boolean force, boolean emitEvent) {
        if (entity.removed || !force && !entity.method_5818(this)) {
            return false;
        }
        method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        // Shows the mount hint here for the client's own player; in Minecraft the hint comes from
        // the client's handling of passenger updates.
        if (class_310.method_1551().field_1724 == this) {
            class_310.method_1551().field_1705.method_1758(class_2561.method_43471("mount.onboard"), false);
        }
        return true;
    }
    public void method_5848() {
        class_1297 left = vehicle;
        vehicle = null;
        if (left != null && left.passengers.remove(this) && this instanceof class_1309 living) {
            class_243 pos = left.method_24829(living);
            method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        }
    }
    public void method_31472() {
        removed = true;
        List.copyOf(passengers).forEach(class_1297::method_5848);
        method_5848();
        world.entities.remove(this);
    }
    public boolean method_31481() { return removed; }
    public void method_5773() {}
    public void method_5842() {
        method_5773();
        if (vehicle != null) {
            vehicle.method_5865(this, class_1297::method_5814);
        }
    }
    /**
     * Adds the deltas unscaled; Minecraft scales them by 0.15, clamps pitch to ±90 and moves the
     * previous pitch too.
     */
    public void method_5872(double yawDelta, double pitchDelta) {
        yaw += (float) yawDelta;
        field_5982 += (float) yawDelta;
        pitch += (float) pitchDelta;
        if (vehicle != null) {
            vehicle.method_5644(this);
        }
    }
    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5749(class_11368 view) {}
    protected void method_5652(class_11372 view) {}
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    public boolean method_5863() { return false; }
    protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }
    public void method_5644(class_1297 passenger) {}
    protected void method_5865(class_1297 passenger, class_4738 updater) { updater.accept(passenger, x, y, z); }
    /**
     * Gives the entity's own position; Minecraft uses the top of its bounding box.
     */
    public class_243 method_24829(class_1309 passenger) { return new class_243(x, y, z); }
    /**
     * Only position and yaw; Minecraft's also names the entity.
     */
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ") yaw " + yaw; }
    public interface class_4738 { void accept(class_1297 entity, double x, double y, double z); }
}
