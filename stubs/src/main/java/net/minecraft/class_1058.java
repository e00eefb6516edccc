package net.minecraft;

/** Game stand-in: atlas sprite. */
public record class_1058(class_1059 method_24119, float u0, float u1, float v0, float v1) {
	public float method_4580(double u) { return u0 + (u1 - u0) * (float)u / 16F; }
	public float method_4570(double v) { return v0 + (v1 - v0) * (float)v / 16F; }
}
