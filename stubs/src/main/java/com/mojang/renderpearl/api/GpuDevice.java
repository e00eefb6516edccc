package com.mojang.renderpearl.api;

import com.mojang.renderpearl.api.commands.CommandEncoder;

/** Stand-in for the game's GPU device. */
public class GpuDevice {
	public CommandEncoder createCommandEncoder() { return new CommandEncoder(); }
}
