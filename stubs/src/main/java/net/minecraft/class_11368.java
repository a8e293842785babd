// Stand-in for Minecraft's ReadView: empty.
package net.minecraft;

public class class_11368 {}
