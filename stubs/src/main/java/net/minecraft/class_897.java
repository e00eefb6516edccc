package net.minecraft;

/** Game stand-in: entity renderer. */
public class class_897<T extends class_1297> {
	protected final class_898 dispatcher;

	protected class_897(class_898 dispatcher) { this.dispatcher = dispatcher; }

	/**
	 * Draws nothing here, unlike the game.
	 */
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 pose, class_4597 buffers, int light) {
	}
}
