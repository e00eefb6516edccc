package net.minecraft.client.renderer.chunk;

/** Stand-in for the game's chunk section layers. */
public enum ChunkSectionLayer {
	SOLID, CUTOUT, TRANSLUCENT
}
