package net.minecraft;

/** Game stand-in: vector of three ints. */
public interface class_2382 {
	int method_10263();
	int method_10264();
	int method_10260();
}
