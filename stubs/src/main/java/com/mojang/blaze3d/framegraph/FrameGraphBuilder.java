package com.mojang.blaze3d.framegraph;

/** Stand-in for the game's frame graph builder. */
public class FrameGraphBuilder {
}
