package net.minecraft.client.renderer.state.level;

import net.minecraft.class_243;

import org.joml.Matrix4f;

/** Game stand-in: camera state of a frame. */
public class CameraRenderState {
	public class_243 pos;
	public Matrix4f viewRotationMatrix = new Matrix4f();
	public Matrix4f projectionMatrix = new Matrix4f();
}
