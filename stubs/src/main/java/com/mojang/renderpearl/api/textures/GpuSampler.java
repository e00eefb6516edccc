package com.mojang.renderpearl.api.textures;

/** Stand-in for the game's GPU sampler. */
public class GpuSampler {
}
