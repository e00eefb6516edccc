package net.minecraft;

/** Stand-in for the game's block position. */
public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) { super(x, y, z); }

	public class_2338 method_10062() { return this; }

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
	}

	public double method_10262(class_2382 o) {
		double dx = method_10263() - o.method_10263(), dy = method_10264() - o.method_10264(), dz = method_10260() - o.method_10260();
		return dx * dx + dy * dy + dz * dz;
	}
}
