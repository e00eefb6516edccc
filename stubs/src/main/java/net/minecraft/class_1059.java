package net.minecraft;

/** Game stand-in: texture atlas. */
public class class_1059 {
	public int method_4624() { return 1; }
}
