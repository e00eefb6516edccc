package net.minecraft;

/** Game stand-in: item. */
public record class_1792(String id) {
	/**
	 * The hash of id here, not the game's registry number.
	 */
	public static int method_7880(class_1792 item) { return item.id.hashCode(); }
}
