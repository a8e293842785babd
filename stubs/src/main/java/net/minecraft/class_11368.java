// Stand-in for Minecraft's ReadView.
package net.minecraft;

public class class_11368 {}
