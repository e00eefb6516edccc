/*
 * Lets a chunk-section render list be handed the level renderer it belongs to.
 */
package net.draverix.minecraft;

public interface ChunkSectionsToRenderExtension {
	void physicsmod$setRenderer(LevelRendererAccessor renderer);
}
