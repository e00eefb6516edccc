/*
 * Renders an entity that supplies an item stack by drawing that stack's model in one fixed display
 * context with no overlay, then lets the base entity renderer add its own drawing.
 */
package net.draverix.minecraft;

import net.minecraft.*;

/** Draws a thrown projectile as the item it shows. */
public class SnowballItemRenderer<T extends class_1297> extends class_897<T> {
	private final class_918 itemRenderer;

	public SnowballItemRenderer(class_898 dispatcher, class_918 itemRenderer) {
		super(dispatcher);
		this.itemRenderer = itemRenderer;
	}

	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 poseStack, class_4597 buffers, int light) {
		// An entity that supplies no item gets only the base renderer's drawing.
		if (entity instanceof class_3856 supplier) {
			class_1799 stack = supplier.method_7495();
			// The model is looked up for the stack in the entity's own level.
			class_1087 model = itemRenderer.method_4019(stack, entity.method_5770(), null);
			poseStack.method_22903();
			itemRenderer.method_23179(stack, class_809.class_811.field_4318, false, poseStack, buffers, light, class_4608.field_21444, model);
			poseStack.method_22909();
		}
		super.method_3936(entity, yaw, tickDelta, poseStack, buffers, light);
	}
}
