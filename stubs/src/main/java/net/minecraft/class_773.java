package net.minecraft;

/** Game stand-in: block model shaper. */
public class class_773 {
	private final class_1059 atlas = new class_1059();

	/**
	 * Picks an atlas cell from the id's hash, not the model's particle sprite.
	 */
	public class_1058 method_3339(class_2680 state) {
		int cell = Math.floorMod(state.method_26204().id.hashCode(), 256);
		float u = (cell % 16) / 16F, v = (cell / 16) / 16F;
		return new class_1058(atlas, u, u + 1 / 16F, v, v + 1 / 16F);
	}
}
