package com.mojang.blaze3d.pipeline;

import com.mojang.renderpearl.api.textures.GpuTextureView;

/** Game stand-in: render target. */
public class RenderTarget {
	/**
	 * Empty views with no texture behind them.
	 */
	private final GpuTextureView color = new GpuTextureView(), depth = new GpuTextureView();

	public GpuTextureView getColorTextureView() { return color; }
	public GpuTextureView getDepthTextureView() { return depth; }
}
