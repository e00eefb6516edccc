package net.minecraft;

import java.util.*;

/** Game stand-in: level. */
public class class_1937 {
	private final class_5321<class_1937> dimension;
	private final Map<Long, class_2818> chunks = new HashMap<>();
	public final Map<class_2338, class_2586> blockEntities = new HashMap<>();

	public class_1937(class_5321<class_1937> dimension) { this.dimension = dimension; }

	public class_5321<class_1937> method_27983() { return dimension; }
	/**
	 * Time is fixed at 0; the game counts ticks.
	 */
	public long method_8510() { return 0; }

	public class_2818 method_8500(class_2338 pos) {
		return chunks.computeIfAbsent(((long)(pos.method_10263() >> 4) << 32) ^ (pos.method_10260() >> 4 & 0xFFFFFFFFL), k -> new class_2818(this));
	}

	public class_2680 method_8320(class_2338 pos) { return method_8500(pos).method_8320(pos); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	/**
	 * Always true, unlike the game, which returns false when nothing changes.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) { method_8500(pos).setBlockState(pos, state, false); return true; }

	/** The light at a position: full sky light, darkened by each block above it up to 16. */
	public int method_22339(class_2338 pos) {
		int light = 15;
		for (int y = 1; y <= 16 && light > 0; y++) {
			if (!method_8320(pos.method_10069(0, y, 0)).method_26215()) light--;
		}
		return light;
	}
}
