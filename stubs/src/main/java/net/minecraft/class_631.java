package net.minecraft;

/** Stand-in for the game's client chunk cache. */
public class class_631 {
	public final class_638 level;

	public class_631(class_638 level) { this.level = level; }
}
