// Stand-in for ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    public void method_53875(class_1297 entity) { entities.add(entity); }
}
