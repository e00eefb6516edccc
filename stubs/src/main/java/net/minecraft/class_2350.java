package net.minecraft;

/** Game stand-in: direction. */
public enum class_2350 {
	/**
	 * Up and down give 0 here, not 270.
	 */
	field_11033(0, -1, 0, 0), field_11036(0, 1, 0, 0), field_11043(0, 0, -1, 180), field_11035(0, 0, 1, 0), field_11039(-1, 0, 0, 90), field_11034(1, 0, 0, 270);

	private final class_2382 normal;
	private final float yRot;

	class_2350(int x, int y, int z, float yRot) {
		normal = new class_2338(x, y, z);
		this.yRot = yRot;
	}

	public class_2382 method_10163() { return normal; }
	public float method_10144() { return yRot; }
}
