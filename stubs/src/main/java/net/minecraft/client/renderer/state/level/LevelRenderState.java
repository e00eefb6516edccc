package net.minecraft.client.renderer.state.level;

/** Stand-in for the game's level state of a frame. */
public class LevelRenderState {
	public CameraRenderState cameraRenderState = new CameraRenderState();
}
