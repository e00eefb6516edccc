package net.minecraft;

import java.util.*;

/** Game stand-in: level chunk. */
public class class_2818 {
	private class_1937 field_12858;
	private final Map<class_2338, class_2680> states = new HashMap<>();

	public class_2818(class_1937 level) { field_12858 = level; }

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	/**
	 * Returns the old state even when it is unchanged; the game's chunk returns null then.
	 */
	public class_2680 setBlockState(class_2338 pos, class_2680 state, boolean moving) {
		class_2680 old = method_8320(pos);
		states.put(pos.method_10062(), state);
		return old;
	}
}
