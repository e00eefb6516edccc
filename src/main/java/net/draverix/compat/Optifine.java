package net.draverix.compat;

import net.optifine.Config;

public class Optifine {
	/** True while an OptiFine shader pack is on. */
	public static boolean isUsingShadersNoInternal() {
		return Config.isShaders();
	}
}
