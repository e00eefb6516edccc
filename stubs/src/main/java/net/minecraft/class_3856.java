package net.minecraft;

/** Stand-in for the game's item supplier. */
public interface class_3856 {
	class_1799 method_7495();
}
