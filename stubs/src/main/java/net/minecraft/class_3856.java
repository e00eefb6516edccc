package net.minecraft;

/** Game stand-in: item supplier. */
public interface class_3856 {
	class_1799 method_7495();
}
