package com.mojang.renderpearl.api.buffers;

/** Stand-in for the game's GPU buffer slice. */
public class GpuBufferSlice {
}
