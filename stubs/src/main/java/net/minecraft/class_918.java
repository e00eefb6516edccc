package net.minecraft;

import java.util.*;

import org.joml.Matrix4f;

/** Game stand-in: item renderer: it keeps what it was asked to draw. */
public class class_918 {
	public record Draw(class_1799 stack, Matrix4f pose) {
	}

	public final List<Draw> draws = new ArrayList<>();
	private final class_1087 flatModel = new class_1087(false, new class_809());

	/**
	 * Same flat model for every stack; the game's picks one per item.
	 */
	public class_1087 method_4019(class_1799 stack, class_1937 level, class_1309 entity) { return flatModel; }

	public void method_23179(class_1799 stack, class_809.class_811 transform, boolean leftHand, class_4587 pose, class_4597 buffers, int light, int overlay, class_1087 model) {
		draws.add(new Draw(stack, new Matrix4f(pose.last())));
	}
}
