/*
 * Rebuilds the entity renderer map of class_898 after its constructor finishes. Every existing
 * entry is kept except field_6068, field_6082 and field_6144, which are reassigned to the mod's
 * snowball, ender pearl and egg item renderers. The final map is then mirrored into
 * PhysicsMod.renderers, along with a null entry for field_6097.
 */
package net.draverix.mixins;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.draverix.minecraft.EggItemRenderer;
import net.draverix.minecraft.EnderpearItemRenderer;
import net.draverix.minecraft.SnowballItemRenderer;
import net.draverix.physics.PhysicsMod;
import net.minecraft.class_1060;
import net.minecraft.class_1299;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_3296;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_898.class)
public class MixinEntityRenderDispatcher {

	@Shadow
	private Map<class_1299<?>, class_897<?>> field_4696;

	@Inject(at = @At("TAIL"), method = "<init>", locals = LocalCapture.CAPTURE_FAILHARD)
	private void replaceItemRenderers(class_1060 textureManager, class_918 itemRenderer,
			class_3296 resourceManager, class_327 font, class_315 options, CallbackInfo ci) {
		// The entries are collected in a Guava ImmutableMap.Builder, and build() throws on
		// duplicate keys. That is why the three replaced types are filtered out before being put
		// again.
		ImmutableMap.Builder<class_1299<?>, class_897<?>> builder =
				ImmutableMap.builder();

		for (Map.Entry<class_1299<?>, class_897<?>> entry : this.field_4696.entrySet()) {
			if (entry.getKey() != class_1299.field_6068 && entry.getKey() != class_1299.field_6082 && entry.getKey() != class_1299.field_6144) {
				builder.put(entry.getKey(), entry.getValue());
			}
		}
		
		builder.put(class_1299.field_6068, new SnowballItemRenderer<>((class_898)(Object)this, itemRenderer));
		builder.put(class_1299.field_6082, new EnderpearItemRenderer<>((class_898)(Object)this, itemRenderer));
		builder.put(class_1299.field_6144, new EggItemRenderer<>((class_898)(Object)this, itemRenderer));

		// Clearing and refilling keeps the same map object that the dispatcher holds instead of
		// swapping in the immutable copy; this requires field_4696 to accept clear and putAll.
		this.field_4696.clear();
		this.field_4696.putAll(builder.build());
		
		for (Map.Entry<class_1299<?>, class_897<?>> entry : this.field_4696.entrySet()) {
			PhysicsMod.renderers.put(entry.getKey(), entry.getValue());
		}
		// field_6097 ends up present as a key in PhysicsMod.renderers with a null value, not
		// absent.
		PhysicsMod.renderers.put(class_1299.field_6097, null);
	}
	
}
