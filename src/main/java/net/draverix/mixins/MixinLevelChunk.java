/*
 * Records block changes for physics before class_2818 applies them. Calls flagged isMoving are
 * ignored. Otherwise, on the render thread, the position goes into blockUpdates and its chunk
 * index into invalidLightChunks of the level's PhysicsMod. Changes that count as a transition also
 * queue a BlockUpdate holding the old state.
 */
package net.draverix.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.draverix.minecraft.ChunkHelper;
import net.draverix.physics.BlockUpdate;
import net.draverix.physics.PhysicsMod;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_4076;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2818.class)
public class MixinLevelChunk {

	@Shadow
	private class_1937 field_12858;

	@Inject(at = @At("HEAD"), method = "setBlockState")
	private void setBlockState(class_2338 blockPos, class_2680 newBlockState, boolean isMoving,
	CallbackInfoReturnable<class_2680> info) {
		if (isMoving) {
			return; //ignoring moving blocks
		}
		if (RenderSystem.isOnRenderThread()) {
			// At HEAD the original has not run yet, so this reads the state being replaced.
			class_2680 oldBlockState = field_12858.method_8320(blockPos);
			PhysicsMod physicsMod = PhysicsMod.getInstance(field_12858);
			physicsMod.blockUpdates.add(blockPos.method_10062());
			physicsMod.invalidLightChunks.add(ChunkHelper.calcChunkIndex(class_4076.method_18675(blockPos.method_10263()), class_4076.method_18675(blockPos.method_10260())));
			// A change is queued when method_26215 flips between old and new state, in either
			// direction, or when a block for which it is false becomes class_2246.field_10382. A
			// change between two states where it is false, to any other block, is not queued.
			if (oldBlockState != null && newBlockState != null &&
					(oldBlockState.method_26215() && !newBlockState.method_26215() || newBlockState.method_26215() && !oldBlockState.method_26215() || !oldBlockState.method_26215() && newBlockState.method_26204() == class_2246.field_10382)) {
				BlockUpdate blockUpdate = new BlockUpdate(field_12858, blockPos.method_10062(), oldBlockState);
				// Runs before the original method, so the block entity captured is the old
				// block's, and only when its method_26161 is true.
				if (oldBlockState.method_26204().method_26161()) {
					blockUpdate.blockEntity = field_12858.method_8321(blockPos);
				}
				physicsMod.updateQueue.add(blockUpdate);
			}
		}
	}
	
	
}
