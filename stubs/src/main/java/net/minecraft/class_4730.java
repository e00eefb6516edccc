package net.minecraft;

import java.util.function.Function;

/** Game stand-in: texture material. */
public class class_4730 {
	/**
	 * Gives null; the game's material returns a sprite-wrapped buffer.
	 */
	public class_4588 method_24145(class_4597 buffers, Function<class_2960, class_1921> renderType) {
		return null;
	}
}
