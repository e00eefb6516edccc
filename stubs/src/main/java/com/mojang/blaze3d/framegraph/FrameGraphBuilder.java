package com.mojang.blaze3d.framegraph;

/** Game stand-in: frame graph builder. */
public class FrameGraphBuilder {
}
