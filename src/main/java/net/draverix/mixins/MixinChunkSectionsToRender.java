/*
 * Hooks the end of each layer group the game renders, so the extra geometry is drawn into the same
 * render pass right after the chunks. The level renderer reaches it through
 * ChunkSectionsToRenderExtension; until setRenderer is called the hook draws nothing.
 */
package net.draverix.mixins;

import com.mojang.renderpearl.api.commands.RenderPass;

import net.draverix.minecraft.ChunkSectionsToRenderExtension;
import net.draverix.minecraft.LevelRendererAccessor;
import net.draverix.physics.StarterClient;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.chunk.ChunkSectionsToRender;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Without Sodium, the physics bodies and the vine ropes are drawn with the chunks' cutout layer. */
@Mixin(ChunkSectionsToRender.class)
public class MixinChunkSectionsToRender implements ChunkSectionsToRenderExtension {

	@Unique
	private LevelRendererAccessor physicsmod$renderer;

	@Override
	public void physicsmod$setRenderer(LevelRendererAccessor renderer) {
		physicsmod$renderer = renderer;
	}

	@Inject(at = @At("TAIL"), method = "renderGroup")
	private void physicsmod$renderPhysics(ChunkSectionLayer layer, RenderPass renderPass, CallbackInfo info) {
		// Every layer but cutout returns at once, and the null check covers renders that come
		// before setRenderer.
		if (layer != ChunkSectionLayer.CUTOUT || StarterClient.sodium || physicsmod$renderer == null) {
			return;
		}
		ClientLevel level = physicsmod$renderer.physicsmod$getLevel();
		// With no level loaded, nothing is drawn.
		if (level != null) {
			// Bodies are drawn first, then the static cloth, both into the pass the chunks just
			// used.
			physicsmod$renderer.physicsmod$getMainRenderer().renderAll(level, layer, renderPass);
			physicsmod$renderer.physicsmod$getMainRenderer().renderStaticCloth(level, renderPass);
		}
	}
}
