package net.minecraft;

/** Game stand-in: item stack. */
public record class_1799(class_1792 method_7909, int method_7947) {
	public boolean method_7960() { return method_7947 <= 0; }
	/**
	 * Damage is fixed at 0 here, unlike the game's stack.
	 */
	public int method_7919() { return 0; }
}
