package net.minecraft.client.renderer.oit;

/** Game stand-in: order-independent transparency stage. */
public enum OitStage {
	TERRAIN
}
