package net.minecraft;

/** Game stand-in: texture manager. */
public class class_1060 {
	public class_1060(class_3300 resourceManager) {
	}
}
