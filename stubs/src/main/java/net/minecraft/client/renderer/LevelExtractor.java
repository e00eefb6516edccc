package net.minecraft.client.renderer;

import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for the game's level extractor. */
public class LevelExtractor {
	public ClientLevel level;
}
