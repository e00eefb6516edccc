package net.minecraft;

import java.util.function.Function;

/** Stand-in for the game's texture material. */
public class class_4730 {
	public class_4588 method_24145(class_4597 buffers, Function<class_2960, class_1921> renderType) {
		renderType.apply(new class_2960("minecraft:entity/banner_base"));
		return new class_4588() {};
	}
}
