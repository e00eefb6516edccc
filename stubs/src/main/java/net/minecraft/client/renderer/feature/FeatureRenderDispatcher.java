package net.minecraft.client.renderer.feature;

import com.mojang.renderpearl.api.commands.RenderPass;

/** Game stand-in: feature render dispatcher. */
public class FeatureRenderDispatcher {
	public static class PreparedFrame {
		/**
		 * Draws only a label, no submitted features.
		 */
		public void executeTranslucent(RenderPass pass) { pass.draw("translucent features"); }
	}
}
