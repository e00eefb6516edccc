package com.mojang.renderpearl.api.textures;

/** Stand-in for the game's GPU texture view. */
public class GpuTextureView {
}
