package net.minecraft;

/** Stand-in for the game's texture atlas. */
public class class_1059 {
	public int method_4624() { return 1; }
}
