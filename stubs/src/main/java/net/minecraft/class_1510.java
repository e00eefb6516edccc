package net.minecraft;

/** Game stand-in: ender dragon. */
public class class_1510 extends class_1309 {
	public class_1510(class_1299<?> type, class_1937 level) { super(type, level); }
}
