package net.minecraft;

import java.util.Map;

/** Game stand-in: block state: a block and its property values. */
public record class_2680(class_2248 method_26204, Map<class_2769<?>, Comparable<?>> values) {
	public boolean method_26215() { return method_26204.air; }
	public class_2464 method_26217() { return method_26204.renderShape; }

	/**
	 * A missing property gives null here, unlike the game's state, which throws.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

	public class_265 method_26218(class_1937 level, class_2338 pos) {
		return new class_265(method_26204.collides ? new class_238(0, 0, 0, 1, 1, 1) : new class_238(0, 0, 0, 0, 0, 0));
	}
}
