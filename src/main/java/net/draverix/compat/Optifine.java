/*
 * Asks OptiFine's Config whether its shaders are switched on.
 */
package net.draverix.compat;

import net.optifine.Config;

public class Optifine {
	public static boolean isUsingShadersNoInternal() {
		return Config.isShaders();
	}
}
