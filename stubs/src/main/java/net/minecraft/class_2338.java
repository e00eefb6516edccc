package net.minecraft;

/** Game stand-in: block position. */
public record class_2338(int method_10263, int method_10264, int method_10260) implements class_2382 {
	public class_2338 method_10062() { return this; }

	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz); }

	public double method_10262(class_2382 o) {
		double dx = method_10263 - o.method_10263(), dy = method_10264 - o.method_10264(), dz = method_10260 - o.method_10260();
		return dx * dx + dy * dy + dz * dz;
	}
}
