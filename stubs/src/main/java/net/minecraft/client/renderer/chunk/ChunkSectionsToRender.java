package net.minecraft.client.renderer.chunk;

import com.mojang.renderpearl.api.commands.RenderPass;
import com.mojang.renderpearl.api.textures.*;

import net.minecraft.client.renderer.oit.*;

/** Game stand-in: chunk sections of a frame. */
public class ChunkSectionsToRender {
	/**
	 * Draws only a layer label, and renderOit does nothing.
	 */
	public void renderGroup(ChunkSectionLayer layer, RenderPass pass) { pass.draw(layer); }

	public void renderOit(GpuSampler sampler, OitStage stage, OitRenderPassProvider.Parameters parameters, GpuTextureView texture, GpuTextureView lightmap) {
	}
}
