package net.minecraft;

/** Game stand-in: living entity. */
public class class_1309 extends class_1297 {
	protected boolean field_6272;
	public float health = 20;

	public class_1309(class_1299<?> type, class_1937 level) { super(type, level); }

	public float method_6032() { return health; }

	public void method_6078(class_1282 source) { die(source); }

	/**
	 * Only sets field_6272, unlike the game's death handling, which does far more.
	 */
	public void die(class_1282 source) { field_6272 = true; }
}
