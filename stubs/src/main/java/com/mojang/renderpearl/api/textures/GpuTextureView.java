package com.mojang.renderpearl.api.textures;

/** Game stand-in: GPU texture view. */
public class GpuTextureView {
}
