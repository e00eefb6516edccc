package com.mojang.blaze3d.resource;

/** Stand-in for the game's graphics resource allocator. */
public class GraphicsResourceAllocator {
}
