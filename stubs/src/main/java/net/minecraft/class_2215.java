package net.minecraft;

/** Game stand-in: standing banner block. */
public class class_2215 extends class_2248 {
	public static final class_2769<Integer> field_9924 = new class_2769<>("rotation");

	/**
	 * No rotation value in the default state here; the game's banner defaults it to 0.
	 */
	public class_2215(String id) { super(id, false, false, class_2464.field_11455, true); }
}
