package net.minecraft;

/** Game stand-in: resource location. */
public record class_2960(String id) {
	@Override
	public String toString() { return id; }
}
