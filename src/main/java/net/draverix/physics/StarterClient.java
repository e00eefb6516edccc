package net.draverix.physics;

import net.draverix.config.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/** The mod's entry: notes the renderer and shader mods beside it and reads the settings. */
@Mod("draverix")
public class StarterClient {
	public static boolean sodium;
	public static boolean optifabric;
	private static boolean iris;

	public StarterClient() {
		sodium = ModList.get().isLoaded("sodium");
		optifabric = ModList.get().isLoaded("optifabric");
		iris = ModList.get().isLoaded("iris");
		ConfigClient.load();
		ConfigMobs.load();
		ConfigBlocks.load();
	}

	public static boolean iris() {
		return iris;
	}
}
