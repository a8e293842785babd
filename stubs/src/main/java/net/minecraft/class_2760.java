// Stand-in for BlockHalf.
package net.minecraft;

public enum class_2760 { field_12619, field_12617 }
