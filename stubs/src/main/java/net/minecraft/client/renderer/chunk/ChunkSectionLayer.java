package net.minecraft.client.renderer.chunk;

/** Game stand-in: chunk section layers. */
public enum ChunkSectionLayer {
	SOLID, CUTOUT, TRANSLUCENT
}
