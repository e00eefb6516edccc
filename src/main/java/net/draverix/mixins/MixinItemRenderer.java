/*
 * Declares a mixin on class_918 with no members, so it changes nothing there.
 */
package net.draverix.mixins;

import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_918.class)
public class MixinItemRenderer {
	
	
}
