package net.minecraft;

/** Game stand-in: entity. */
public class class_1297 {
	public final class_1299<?> type;
	public class_1937 field_6002;
	public class_243 pos = new class_243(0, 0, 0);
	public float field_6017;
	public boolean onFire;

	public class_1297(class_1299<?> type, class_1937 level) {
		this.type = type;
		this.field_6002 = level;
	}

	public class_1299<?> method_5864() { return type; }
	public class_1937 method_5770() { return field_6002; }
	public class_243 method_19538() { return pos; }
	public class_2338 method_24515() { return new class_2338((int)Math.floor(pos.x()), (int)Math.floor(pos.y()), (int)Math.floor(pos.z())); }
	public boolean method_5809() { return onFire; }

	/**
	 * Rebuilt from pos and the type's size on every call; the game keeps a stored box.
	 */
	public class_238 method_5829() {
		double w = type.width() / 2;
		return new class_238(pos.x() - w, pos.y(), pos.z() - w, pos.x() + w, pos.y() + type.height(), pos.z() + w);
	}
}
