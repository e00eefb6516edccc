/*
 * Reuses SnowballItemRenderer unchanged, under its own type, for another projectile entity.
 */
package net.draverix.minecraft;

import net.minecraft.*;

public class EggItemRenderer<T extends class_1297> extends SnowballItemRenderer<T> {
	public EggItemRenderer(class_898 dispatcher, class_918 itemRenderer) {
		super(dispatcher, itemRenderer);
	}
}
