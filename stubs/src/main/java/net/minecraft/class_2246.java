package net.minecraft;

/** Game stand-in: block list. */
public class class_2246 {
	/**
	 * Holds only six blocks, while the game's list registers every block.
	 */
	public static final class_2248 field_10124 = new class_2248("minecraft:air", true, false, class_2464.field_11455, false);
	public static final class_2248 field_10340 = new class_2248("minecraft:stone", false, true, class_2464.field_11458, false);
	public static final class_2248 field_10382 = new class_2248("minecraft:water", false, false, class_2464.field_11455, false);
	public static final class_2248 field_10219 = new class_2248("minecraft:grass_block", false, true, class_2464.field_11458, false);
	public static final class_2248 field_10593 = new class_2248("minecraft:grass", false, false, class_2464.field_11458, false);
	public static final class_2248 field_10597 = new class_2248("minecraft:vine", false, false, class_2464.field_11458, false);
}
