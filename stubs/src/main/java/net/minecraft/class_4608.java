package net.minecraft;

/** Game stand-in: overlay texture. */
public class class_4608 {
	public static final int field_21444 = 10 << 16;
}
