package net.minecraft.client.renderer.state.level;

/** Game stand-in: level state of a frame. */
public class LevelRenderState {
	public CameraRenderState cameraRenderState = new CameraRenderState();
}
