package net.minecraft;

import java.util.*;

/** Game stand-in: entity render dispatcher. */
public class class_898 {
	/**
	 * Registers six types only; the game's dispatcher maps every type, so other entities get null
	 * here.
	 */
	private Map<class_1299<?>, class_897<?>> field_4696 = new HashMap<>();

	public class_898(class_1060 textureManager, class_918 itemRenderer, class_3296 resourceManager, class_327 font, class_315 options) {
		field_4696.put(class_1299.field_6068, new class_897<>(this));
		field_4696.put(class_1299.field_6082, new class_897<>(this));
		field_4696.put(class_1299.field_6144, new class_897<>(this));
		field_4696.put(class_1299.field_6052, new class_916(this, itemRenderer));
		field_4696.put(class_1299.field_6097, new class_897<>(this));
		field_4696.put(class_1299.field_6046, new class_922<>(this, new class_583(List.of(
				new class_630(0, 6, 0, -4, -8, -4, 8, 8, 8), new class_630(0, 6, 0, -4, 0, -2, 8, 12, 4),
				new class_630(-2, 18, 4, -2, 0, -2, 4, 6, 4), new class_630(2, 18, 4, -2, 0, -2, 4, 6, 4),
				new class_630(-2, 18, -4, -2, 0, -2, 4, 6, 4), new class_630(2, 18, -4, -2, 0, -2, 4, 6, 4)))));
	}

	public class_897<?> method_3953(class_1297 entity) { return field_4696.get(entity.method_5864()); }
}
