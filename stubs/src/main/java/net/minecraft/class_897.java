// Stand-in for Minecraft's EntityRenderer: renders nothing.
package net.minecraft;

public class class_897<T extends class_1297> {}
