package net.minecraft;

import java.util.Map;

/** Stand-in for the game's block state. */
public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> values;

	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 method_26204() { return block; }
	public boolean method_26215() { return block.air; }
	public class_2464 method_26217() { return block.renderShape; }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

	public class_265 method_26218(class_1937 level, class_2338 pos) {
		return new class_265(block.collides ? new class_238(0, 0, 0, 1, 1, 1) : new class_238(0, 0, 0, 0, 0, 0));
	}
}
