// Stand-in for Minecraft's WriteView.
package net.minecraft;

public class class_11372 {}
