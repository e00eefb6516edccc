package net.minecraft;

/** Game stand-in: model bakery. */
public class class_1088 {
	public static final class_4730 field_20847 = new class_4730();
}
