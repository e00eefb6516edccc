package net.minecraft;

/** Game stand-in: block colours. */
public class class_324 {
	public int method_1697(class_2680 state, class_1937 level, class_2338 pos, int tintIndex) { return -1; }
}
