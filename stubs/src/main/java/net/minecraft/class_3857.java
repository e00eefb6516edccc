package net.minecraft;

/** Game stand-in: thrown item projectile (snowball, ender pearl, egg). */
public class class_3857 extends class_1297 implements class_3856 {
	private final class_1799 item;

	public class_3857(class_1299<?> type, class_1937 level, class_1799 item) {
		super(type, level);
		this.item = item;
	}

	@Override
	public class_1799 method_7495() { return item; }
}
