/*
 * Exposes a level renderer's MainRenderer and client level to code that holds only the interface.
 */
package net.draverix.minecraft;

import net.draverix.render.MainRenderer;
import net.minecraft.client.multiplayer.ClientLevel;

public interface LevelRendererAccessor {
	MainRenderer physicsmod$getMainRenderer();

	ClientLevel physicsmod$getLevel();
}
