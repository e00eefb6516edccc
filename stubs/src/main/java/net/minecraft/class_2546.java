package net.minecraft;

/** Game stand-in: wall banner block. */
public class class_2546 extends class_2248 {
	public static final class_2769<class_2350> field_11722 = new class_2769<>("facing");

	/**
	 * No facing value in the default state here; the game's wall banner defaults it to north.
	 */
	public class_2546(String id) { super(id, false, false, class_2464.field_11455, true); }
}
