/*
 * Replaces the render method of class_916 outright. With item physics on, the item lies flat and
 * turns by an angle stored in field_6017 that grows while it is airborne, and flat models draw
 * stacked copies along z. Otherwise it draws a bobbing, spinning item whose extra copies get
 * random offsets from field_4725, reseeded each call from the item. Both branches push a pose,
 * draw each copy with field_4726.method_23179 in the field_4318 transform, pop, and then call
 * super with the unchanged arguments.
 */
package net.draverix.mixins;

import java.util.Random;

import net.draverix.config.ConfigClient;
import net.minecraft.class_1087;
import net.minecraft.class_1160;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_809;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_916;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_916.class)
public abstract class MixinItemEntityRenderer extends class_897<class_1542> {

	@Shadow
	@Final
	public class_918 field_4726;

	@Shadow
	@Final
	public Random field_4725;

	protected MixinItemEntityRenderer(class_898 entityRenderDispatcher) {
		super(entityRenderDispatcher);
	}

	@Override
	@Overwrite
	public void method_3936(class_1542 itemEntity, float entityYaw, float partialTicks, class_4587 poseStack,
			class_4597 buffer, int packedLight) {
		if (ConfigClient.hasItemPhysics()) {
			poseStack.method_22903();
			class_1799 itemStack = itemEntity.method_6983();
			class_1087 bakedModel = field_4726.method_4019(itemStack, itemEntity.field_6002, null);
			class_1160 translation = bakedModel.method_4709().method_3503(class_809.class_811.field_4318).field_4286;
			boolean hasDepth = bakedModel.method_4712();

			// The airborne angle grows by time*multiplier each frame. If method_1534 returns 0.5,
			// time is 10 and the step is 0.5 radians, or 0.02 when method_5799 is true.
			float time = class_310.method_1551().method_1534()*20f;
			double multiplier = 0.05;
			if (itemEntity.method_5799()) {
				multiplier = 0.002;
			}
			
			// On the ground field_6017 resets to 0, except for models with depth that are not field_8547.
			// In the air it keeps growing every frame.
			if (itemEntity.method_24828()) {
				if(hasDepth&itemStack.method_7909() != class_1802.field_8547) {
					//basically ignore
				} else {
					itemEntity.field_6017 = 0;
				}
			} else {
				itemEntity.field_6017 = (float)(itemEntity.field_6017+time*multiplier);
			}

			// Maps stack count to drawn copies: 1 gives 1, 2 to 16 give 2, 17 to 32 give 3, 33 to
			// 48 give 4, and 49 or more give 5.
			int copies = 1;
			if (itemStack.method_7947() > 48) {
				copies = 5;
			} else if (itemStack.method_7947() > 32) {
				copies = 4;
			} else if (itemStack.method_7947() > 16) {
				copies = 3;
			} else if (itemStack.method_7947() > 1) {
				copies = 2;
			}

			// The rotations are applied in order, so the second one, 90 degrees plus field_6017
			// about field_20703, acts in the frame already turned by field_7203.
			poseStack.method_22907(class_1160.field_20705.method_23626(itemEntity.field_7203));
			poseStack.method_22907(class_1160.field_20703.method_23626((float)Math.toRadians(90)+itemEntity.field_6017));

			float spacing = 0.05F;
			
			// For every item other than field_8547, this cancels the translation of the model's
			// field_4318 transform before drawing.
			if (itemStack.method_7909() != class_1802.field_8547) {
				poseStack.method_22904(-translation.method_4943(), -translation.method_4945(), -translation.method_4947());
			}
			
			// Flat copies start at -(copies-1)*0.05 and step 0.05. For 3 copies they sit at -0.10,
			// -0.05 and 0.0.
			if (!hasDepth) {
				poseStack.method_22904(0, 0, -(copies-1)*spacing);
			}
			
			if (!hasDepth) {
				for(int m = 0; m < copies; ++m) {
					field_4726.method_23179(itemStack, class_809.class_811.field_4318, false, poseStack, buffer, packedLight, class_4608.field_21444, bakedModel);
					poseStack.method_22904(0, 0, spacing);
				}
			} else {
				field_4726.method_23179(itemStack, class_809.class_811.field_4318, false, poseStack, buffer, packedLight, class_4608.field_21444, bakedModel);
			}

			// This pop matches the push at the start of the branch, so super receives the pose
			// stack in its original state.
			poseStack.method_22909();
			super.method_3936(itemEntity, entityYaw, partialTicks, poseStack, buffer, packedLight);
		} else {
			poseStack.method_22903();
			class_1799 itemStack = itemEntity.method_6983();
			// An empty stack seeds 187; otherwise the seed is method_7880 of the item plus
			// method_7919. The same item therefore produces the same offsets every frame, and the
			// copies hold still instead of jittering.
			int seed = itemStack.method_7960() ? 187 : class_1792.method_7880(itemStack.method_7909()) + itemStack.method_7919();
			this.field_4725.setSeed(seed);
			class_1087 bakedModel = field_4726.method_4019(itemStack, itemEntity.field_6002, null);
			boolean hasDepth = bakedModel.method_4712();
			// Same count-to-copies mapping as in the physics branch.
			int copies = 1;
			if (itemStack.method_7947() > 48) {
				copies = 5;
			} else if (itemStack.method_7947() > 32) {
				copies = 4;
			} else if (itemStack.method_7947() > 16) {
				copies = 3;
			} else if (itemStack.method_7947() > 1) {
				copies = 2;
			}

			float bob = class_3532.method_15374((itemEntity.method_6985() + partialTicks) / 10.0F + itemEntity.field_7203) * 0.1F + 0.1F;
			float modelScaleY = bakedModel.method_4709().method_3503(class_809.class_811.field_4318).field_4285.method_4945();
			// Lifts the item by bob plus a quarter of the field_4318 y scale; with modelScaleY
			// 0.5, that adds 0.125 on top of bob.
			poseStack.method_22904(0, bob + 0.25F * modelScaleY, 0.0D);
			float spin = itemEntity.method_27314(partialTicks);
			poseStack.method_22907(class_1160.field_20705.method_23626(spin));
			float scaleX = bakedModel.method_4709().field_4303.field_4285.method_4943();
			float scaleY = bakedModel.method_4709().field_4303.field_4285.method_4945();
			float scaleZ = bakedModel.method_4709().field_4303.field_4285.method_4947();
			float offsetX;
			float offsetY;
			float offsetZ;
			if (!hasDepth) {
				// Only the z shift is non-zero. For 3 copies and scaleZ=1, offsetZ is -0.09375.
				offsetX = -0.0F * (copies - 1) * 0.5F * scaleX;
				offsetY = -0.0F * (copies - 1) * 0.5F * scaleY;
				offsetZ = -0.09375F * (copies - 1) * 0.5F * scaleZ;
				poseStack.method_22904(offsetX, offsetY, offsetZ);
			}

			// Each copy pushes and pops its own pose, so the random offsets never add up across
			// copies. The z step after the pop does add up, spacing flat copies 0.09375*scaleZ
			// apart.
			for(int r = 0; r < copies; ++r) {
				poseStack.method_22903();
				// The first copy stays put. Later ones move randomly up to ±0.15 per axis with depth,
				// or ±0.075 in x and y otherwise.
				if (r > 0) {
					if (hasDepth) {
						offsetX = (this.field_4725.nextFloat() * 2.0F - 1.0F) * 0.15F;
						offsetY = (this.field_4725.nextFloat() * 2.0F - 1.0F) * 0.15F;
						offsetZ = (this.field_4725.nextFloat() * 2.0F - 1.0F) * 0.15F;
						poseStack.method_22904(offsetX, offsetY, offsetZ);
					} else {
						offsetX = (this.field_4725.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
						offsetY = (this.field_4725.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
						poseStack.method_22904(offsetX, offsetY, 0.0F);
					}
				}

				this.field_4726.method_23179(itemStack, class_809.class_811.field_4318, false, poseStack, buffer, packedLight, class_4608.field_21444, bakedModel);
				poseStack.method_22909();
				// Flat copies step 0.09375*scaleZ along z. The earlier offsetZ shift sets their
				// starting point.
				if (!hasDepth) {
					poseStack.method_22904(0.0F * scaleX, 0.0F * scaleY, 0.09375F * scaleZ);
				}
			}

			// Matches the push at the start of this branch before super runs.
			poseStack.method_22909();
			super.method_3936(itemEntity, entityYaw, partialTicks, poseStack, buffer, packedLight);
		}
	}

}
