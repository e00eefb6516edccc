package net.minecraft;

/** Game stand-in: model part, with one cube: x, y, z, width, height, depth in pixels. */
public class class_630 {
	public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;
	public boolean field_3665 = true;
	public final float[] cube;

	public class_630(float x, float y, float z, float... cube) {
		field_3657 = x;
		field_3656 = y;
		field_3655 = z;
		this.cube = cube;
	}

	public void method_22698(class_4587 pose, class_4588 buffer, int light, int overlay) {
	}
}
