package net.minecraft;

/** Game stand-in: local player. */
public class class_746 extends class_1657 {
	public class_638 field_17892;

	public class_746(class_638 level) {
		super(class_1299.field_6097, level);
		field_17892 = level;
	}
}
