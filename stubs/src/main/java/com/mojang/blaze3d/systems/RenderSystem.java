package com.mojang.blaze3d.systems;

import com.mojang.renderpearl.api.GpuDevice;

/** Game stand-in: render system. */
public class RenderSystem {
	private static Thread renderThread;
	private static final GpuDevice DEVICE = new GpuDevice();

	public static void initRenderThread() { renderThread = Thread.currentThread(); }
	public static boolean isOnRenderThread() { return Thread.currentThread() == renderThread; }
	public static boolean isOnRenderThreadOrInit() { return renderThread == null || isOnRenderThread(); }
	/**
	 * Always one fixed device, even before any setup.
	 */
	public static GpuDevice getDevice() { return DEVICE; }
}
