package com.mojang.renderpearl.api.commands;

import java.util.*;

/** Game stand-in: render pass: it keeps what it was asked to draw. */
public class RenderPass implements AutoCloseable {
	public static final List<RenderPass> OPENED = new ArrayList<>();
	public final String label;
	public final List<Object> draws = new ArrayList<>();

	public RenderPass(String label) {
		this.label = label;
		OPENED.add(this);
	}

	public void draw(Object drawable) { draws.add(drawable); }

	@Override
	public void close() { }
}
