package net.minecraft;

/** Game stand-in: math helpers. */
public class class_3532 {
	/**
	 * Exact sine here; the game's version reads a lookup table.
	 */
	public static float method_15374(float x) { return (float)Math.sin(x); }
	public static float method_15362(float x) { return (float)Math.cos(x); }
}
