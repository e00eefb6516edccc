package com.mojang.renderpearl.api.buffers;

/** Game stand-in: GPU buffer slice. */
public class GpuBufferSlice {
}
