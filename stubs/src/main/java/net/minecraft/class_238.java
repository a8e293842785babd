// Stand-in for Box: a block's cube.
package net.minecraft;

public record class_238(class_2338 pos) {}
