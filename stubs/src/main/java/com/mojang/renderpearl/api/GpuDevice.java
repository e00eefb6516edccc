package com.mojang.renderpearl.api;

import com.mojang.renderpearl.api.commands.CommandEncoder;

/** Game stand-in: GPU device. */
public class GpuDevice {
	public CommandEncoder createCommandEncoder() { return new CommandEncoder(); }
}
