package net.minecraft;

/** Game stand-in: item transforms. */
public class class_809 {
	public enum class_811 {
		field_4318
	}

	public final class_804 field_4303 = new class_804();

	/**
	 * Same transform for every context, unlike the game's per-context ones.
	 */
	public class_804 method_3503(class_811 context) { return field_4303; }
}
