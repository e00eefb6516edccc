package net.minecraft;

/** Game stand-in: item transform. */
public class class_804 {
	/**
	 * Fixed values here; the game's come from model files.
	 */
	public final class_1160 field_4286 = new class_1160(0, 0.125F, 0);
	public final class_1160 field_4285 = new class_1160(0.5F, 0.5F, 0.5F);
}
