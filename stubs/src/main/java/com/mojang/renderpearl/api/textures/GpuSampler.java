package com.mojang.renderpearl.api.textures;

/** Game stand-in: GPU sampler. */
public class GpuSampler {
}
