package net.draverix.physics.vines;

import net.minecraft.class_2338;

public class VineHelper {
	/** The player's block position when vines last heard of it. */
	public static class_2338 playerPos = new class_2338(0, 0, 0);
}
