package net.minecraft;

/** Game stand-in: item list. */
public class class_1802 {
	public static final class_1792 field_8547 = new class_1792("minecraft:trident");
}
