package net.minecraft.client.renderer.feature;

import com.mojang.renderpearl.api.commands.RenderPass;

/** Stand-in for the game's feature render dispatcher. */
public class FeatureRenderDispatcher {
	public static class PreparedFrame {
		public void executeTranslucent(RenderPass pass) { pass.draw("translucent features"); }
	}
}
