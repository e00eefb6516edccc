package net.minecraft;

/** Game stand-in: block render shape. */
public enum class_2464 {
	field_11455, field_11458
}
