package net.minecraft;

/** Stand-in for the game's section position helpers. */
public class class_4076 {
	public static int method_18675(int blockCoord) { return blockCoord >> 4; }
}
