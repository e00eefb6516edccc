package net.minecraft.client.renderer;

import net.minecraft.client.multiplayer.ClientLevel;

/** Game stand-in: level extractor. */
public class LevelExtractor {
	public ClientLevel level;
}
