/*
 * After the injected class's constructor finishes, loads capes and installs the GL debug message
 * callback, once per instance and only when RenderSystem reports the render thread or init.
 */
package net.draverix.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.draverix.opengl.GLUtil;
import net.draverix.physics.PhysicsMod;
import net.minecraft.class_1060;
import net.minecraft.class_3300;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1060.class)
public class MixinTextureManager
{
	
	/**
	 * Per-instance flag, so each new instance repeats the loading.
	 */
	@Unique
	private boolean loadedCapes = false;
	
	@Inject(at = @At("TAIL"), method = {"<init>"})
	private void constructor(class_3300 resourceManager, CallbackInfo info) {
		if (!loadedCapes && RenderSystem.isOnRenderThreadOrInit()) {
			loadedCapes = true;
			PhysicsMod.loadCapes();
			GLUtil.setupDebugMessageCallback();
		}
	}

}
