// Stand-in for StairsBlock.
package net.minecraft;

public class class_2510 extends class_2248 {
    public class_2510() { super(false, class_3481.field_15459); }
}
