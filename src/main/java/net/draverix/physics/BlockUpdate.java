package net.draverix.physics;

import net.minecraft.*;

/** A block change that the physics world acts on: where, and what stood there before. */
public class BlockUpdate {
	public final class_1937 level;
	public final class_2338 pos;
	public final class_2680 oldState;
	public class_2586 blockEntity;

	public BlockUpdate(class_1937 level, class_2338 pos, class_2680 oldState) {
		this.level = level;
		this.pos = pos;
		this.oldState = oldState;
	}
}
