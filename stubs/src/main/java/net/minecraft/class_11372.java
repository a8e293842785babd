// Stand-in for Minecraft's WriteView: empty.
package net.minecraft;

public class class_11372 {}
