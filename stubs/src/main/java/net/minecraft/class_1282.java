// Stand-in for Minecraft's DamageSource: empty.
package net.minecraft;

public class class_1282 {}
