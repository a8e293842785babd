// Stand-in for BlockTags.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15459 = new class_6862<>(new class_2960("minecraft", "stairs"));
    public static final class_6862<class_2248> field_15469 = new class_6862<>(new class_2960("minecraft", "slabs"));
}
