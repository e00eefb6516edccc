package net.minecraft;

/** Game stand-in: client chunk cache. */
public class class_631 {
	public final class_638 level;

	public class_631(class_638 level) { this.level = level; }
}
