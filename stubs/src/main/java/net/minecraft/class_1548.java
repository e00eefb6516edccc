package net.minecraft;

/** Game stand-in: creeper. */
public class class_1548 extends class_1309 {
	public class_1548(class_1299<?> type, class_1937 level) { super(type, level); }
}
