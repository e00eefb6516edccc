package net.minecraft.client.renderer.oit;

/** Stand-in for the game's order-independent transparency stage. */
public enum OitStage {
	TERRAIN
}
