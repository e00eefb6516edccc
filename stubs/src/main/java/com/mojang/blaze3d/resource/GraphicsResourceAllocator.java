package com.mojang.blaze3d.resource;

/** Game stand-in: graphics resource allocator. */
public class GraphicsResourceAllocator {
}
