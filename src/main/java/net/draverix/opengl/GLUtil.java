/*
 * Sends OpenGL debug messages to System.err, keeping LWJGL's callback referenced in a field.
 */
package net.draverix.opengl;

import org.lwjgl.system.Callback;

public class GLUtil {
	private static Callback debugCallback;

	public static void setupDebugMessageCallback() {
		debugCallback = org.lwjgl.opengl.GLUtil.setupDebugMessageCallback(System.err);
	}
}
