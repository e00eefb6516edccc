/*
 * Turns a dying class_1309 into physics pieces through PhysicsMod.blockifyEntity at the start of
 * die, but only on the render thread and when ConfigMobs returns a non-zero setting for it.
 */
package net.draverix.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.draverix.config.ConfigMobs;
import net.draverix.physics.PhysicsMod;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class MixinLivingEntity {

	@Shadow
	@Final
	protected boolean field_6272;

	@Inject(at = @At("HEAD"), method = "die")
	public void onDeath(class_1282 source, CallbackInfo info) {
		// The cast goes through Object because the mixin class is not declared as a subtype; at
		// runtime this is the target entity.
		class_1309 entity = (class_1309)(Object)this;
		if (RenderSystem.isOnRenderThread()) {
			if (ConfigMobs.getMobSetting(entity)!=0) {
				PhysicsMod.blockifyEntity(entity.method_5770(), entity);
			}
		}
	}

}
