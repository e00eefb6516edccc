package net.minecraft;

/** Stand-in for the game's block render dispatcher. */
public class class_776 {
	private final class_773 shaper = new class_773();

	public class_773 method_3351() { return shaper; }
}
