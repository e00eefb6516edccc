/*
 * Uploads an int array of pixels as a new 2D texture and keeps its GL name.
 */
package net.draverix.opengl;

import org.lwjgl.opengl.GL11;

/** A GL texture of RGBA pixels. */
public class Texture {
	private final int id;

	public Texture(int width, int height, int[] pixels) {
		id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		// Nearest filtering for both minifying and magnifying needs no mipmaps, so the single
		// level uploaded below is complete.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
	}

	public int getID() {
		return id;
	}
}
