package net.draverix.opengl;

import org.lwjgl.system.Callback;

public class GLUtil {
	private static Callback debugCallback;

	/** Prints each GL debug message, errors included, to the error stream. */
	public static void setupDebugMessageCallback() {
		debugCallback = org.lwjgl.opengl.GLUtil.setupDebugMessageCallback(System.err);
	}
}
