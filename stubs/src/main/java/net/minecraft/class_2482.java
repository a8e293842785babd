// Stand-in for SlabBlock.
package net.minecraft;

public class class_2482 extends class_2248 {
    public class_2482() { super(false, class_3481.field_15469); }
}
