package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.List;

/** Game stand-in: banner block entity. */
public class class_2573 extends class_2586 {
	public class_2573(class_1937 level, class_2338 pos) { super(level, pos); }

	/**
	 * Always empty here; the game's banner lists its stored layers.
	 */
	public List<Pair<class_2582, class_1767>> method_10911() { return List.of(); }
}
