package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.List;

/** Game stand-in: banner renderer. */
public class class_823 {
	public static int flatDraws;
	private final class_630 field_20810 = new class_630(0, 0, 0, -10, 0, -2, 20, 40, 1);
	private final class_630 field_20811 = new class_630(0, 0, 0, -1, -30, -1, 2, 42, 2);
	private final class_630 field_20812 = new class_630(0, 0, 0, -10, -32, -1, 20, 2, 2);

	/**
	 * Empty, and the method below only counts calls; the game's draw the banner.
	 */
	public void method_3546(class_2573 banner, float tickDelta, class_4587 pose, class_4597 buffers, int light, int overlay) {
	}

	public static void method_29999(class_4587 pose, class_4597 buffers, int light, int overlay, class_630 flag, class_4730 material, boolean banner, List<Pair<class_2582, class_1767>> patterns) {
		flatDraws++;
	}
}
