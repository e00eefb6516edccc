package net.minecraft;

/** Stand-in for the game's texture manager. */
public class class_1060 {
	public class_1060(class_3300 resourceManager) {
	}
}
