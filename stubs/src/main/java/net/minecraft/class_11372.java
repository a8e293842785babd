// Stand-in for WriteView.
package net.minecraft;

public class class_11372 {}
