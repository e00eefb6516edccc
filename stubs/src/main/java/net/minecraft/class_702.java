package net.minecraft;

import java.util.*;

/** Game stand-in: particle engine. */
public class class_702 {
	protected class_638 field_3834;
	private final Random field_3832 = new Random();
	public final List<String> particles = new ArrayList<>();

	public class_702(class_638 level) { field_3834 = level; }

	/**
	 * Records a label instead of spawning particles as the game's engine does.
	 */
	public void destroy(class_2338 pos, class_2680 state) { particles.add("break " + state.method_26204()); }

	public void crack(class_2338 pos, class_2350 direction) { particles.add("crack " + field_3834.method_8320(pos).method_26204()); }
}
