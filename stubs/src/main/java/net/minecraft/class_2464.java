package net.minecraft;

/** Stand-in for the game's block render shape. */
public enum class_2464 {
	field_11455, field_11458
}
