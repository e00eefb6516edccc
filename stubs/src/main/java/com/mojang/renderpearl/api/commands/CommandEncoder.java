package com.mojang.renderpearl.api.commands;

import com.mojang.renderpearl.api.textures.GpuTextureView;

import java.util.*;
import java.util.function.Supplier;

/** Game stand-in: command encoder. */
public class CommandEncoder {
	/**
	 * Ignores the targets and clears, keeping only the label.
	 */
	public RenderPass createRenderPass(Supplier<String> label, GpuTextureView color, Optional<Integer> clearColor, GpuTextureView depth, OptionalDouble clearDepth) {
		return new RenderPass(label.get());
	}
}
