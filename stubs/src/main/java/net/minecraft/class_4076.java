package net.minecraft;

/** Game stand-in: section position helpers. */
public class class_4076 {
	public static int method_18675(int blockCoord) { return blockCoord >> 4; }
}
