package net.minecraft;

/** Game stand-in: block render dispatcher. */
public class class_776 {
	private final class_773 shaper = new class_773();

	public class_773 method_3351() { return shaper; }
}
