package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.level.CameraRenderState;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Game stand-in: renderer. */
public class class_757 {
	private final RenderTarget mainTarget = new RenderTarget();

	public RenderTarget mainRenderTarget() { return mainTarget; }

	/**
	 * Ignores tickDelta and nanoTime and uses a fixed camera 1.62 above the player's feet.
	 */
	public void render(float tickDelta, long nanoTime, boolean render) {
		Minecraft client = Minecraft.getInstance();
		if (render && client.field_1724 != null) {
			CameraRenderState camera = new CameraRenderState();
			class_243 feet = client.field_1724.method_19538();
			camera.pos = new class_243(feet.x(), feet.y() + 1.62, feet.z());
			camera.viewRotationMatrix = new Matrix4f().rotationX(0.3F);
			camera.projectionMatrix = new Matrix4f().perspective((float)Math.toRadians(70), 16F / 9F, 0.05F, 1000F);
			client.levelRenderer.render(null, false, camera, null, new Vector4f(), false, false);
		}
	}
}
