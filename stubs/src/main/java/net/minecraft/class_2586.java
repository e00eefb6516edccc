package net.minecraft;

/** Game stand-in: block entity. */
public class class_2586 {
	private final class_1937 level;
	private final class_2338 pos;

	public class_2586(class_1937 level, class_2338 pos) {
		this.level = level;
		this.pos = pos;
	}

	public class_1937 method_10997() { return level; }
	public class_2338 method_11016() { return pos; }
	/**
	 * Reads the level on each call; the game's block entity returns its cached state.
	 */
	public class_2680 method_11010() { return level.method_8320(pos); }
}
