package net.optifine;

/** Stand-in for OptiFine's settings. */
public class Config {
	public static boolean shaders;

	public static boolean isShaders() { return shaders; }
}
