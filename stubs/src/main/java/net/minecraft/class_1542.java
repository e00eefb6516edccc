package net.minecraft;

/** Game stand-in: dropped item entity. */
public class class_1542 extends class_1297 {
	public final class_1799 stack;
	public float field_7203;
	public boolean onGround;

	public class_1542(class_1937 level, class_1799 stack) {
		super(class_1299.field_6052, level);
		this.stack = stack;
	}

	public class_1799 method_6983() { return stack; }
	/**
	 * Age is fixed at 0 here; the game counts ticks.
	 */
	public int method_6985() { return 0; }
	public float method_27314(float tickDelta) { return field_7203; }
	public boolean method_24828() { return onGround; }
	public boolean method_5799() { return false; }
}
