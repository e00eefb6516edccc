package net.minecraft;

import java.util.Random;

/** Game stand-in: item entity renderer. */
public class class_916 extends class_897<class_1542> {
	public final class_918 field_4726;
	public final Random field_4725 = new Random();

	public class_916(class_898 dispatcher, class_918 itemRenderer) {
		super(dispatcher);
		field_4726 = itemRenderer;
	}

	/**
	 * Draws nothing; the game's renders the item stack.
	 */
	@Override
	public void method_3936(class_1542 item, float yaw, float tickDelta, class_4587 pose, class_4597 buffers, int light) {
	}
}
