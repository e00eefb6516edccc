/*
 * Replaces the break and crack particles of the injected class. At the head of "destroy", vanilla
 * particles are cancelled for non-air blocks whose ConfigBlocks setting is 3, or for any block
 * when minecraftBlockBreakParticles is off. At the head of "crack", when crackPhysicsParticles is
 * on and the render shape isn't field_11455, a textured PhysicsEntity is placed just outside the
 * struck face and added to this level's PhysicsMod world. It is launched along the face normal,
 * and only then is the vanilla call cancelled.
 */
package net.draverix.mixins;

import java.util.Random;

import net.draverix.config.ConfigBlocks;
import net.draverix.config.ConfigClient;
import net.draverix.physics.IRigidBody;
import net.draverix.physics.PhysicsEntity;
import net.draverix.physics.PhysicsMod;
import net.minecraft.class_1058;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_702;

import org.joml.Vector3f;
import org.joml.Vector4f;
import org.lwjgl.system.MemoryStack;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import physx.common.PxVec3;
import physx.physics.PxRigidBody;

@Mixin(class_702.class)
public class MixinParticleEngine {
	
	/**
	 * Shadowed level, used for state, shape and tint lookups and to select the PhysicsMod
	 * instance.
	 */
	@Shadow
	protected class_638 field_3834;
	
	/**
	 * Shadowed random source, used only for the spawn position; scale, speed and UVs use
	 * Math.random.
	 */
	@Shadow
	@Final
	private Random field_3832;
	
	@Inject(at = @At("HEAD"), method = {"destroy"}, cancellable=true)
	public void destroyParticles(class_2338 pos, class_2680 state, CallbackInfo info) {
		int blockSetting = ConfigBlocks.getBlockSetting(state.method_26204());
		if (blockSetting==3 && !state.method_26215()) {
			//blocks set to 3 get no vanilla break particles, air excluded
			info.cancel();
		} else if (!ConfigClient.minecraftBlockBreakParticles) {
			// Every other block, including air set to 3, loses vanilla particles only when this
			// client option is off.
			info.cancel();
		}
	}
	
	@Inject(at = @At("HEAD"), method = {"crack"}, cancellable=true)
	public void crack(class_2338 blockPos, class_2350 direction, CallbackInfo info) {
        class_2680 blockState = this.field_3834.method_8320(blockPos);
        if (ConfigClient.crackPhysicsParticles) {
        	
			// Shapes equal to field_11455 skip the whole branch, so the vanilla crack particle
			// still spawns.
			if (blockState.method_26217() != class_2464.field_11455) {
				int blockX = blockPos.method_10263();
				int blockY = blockPos.method_10264();
				int blockZ = blockPos.method_10260();
				float offset = 0.1F;
				class_238 aABB = blockState.method_26218(field_3834, blockPos).method_1107();
				// Each axis takes a random point inside the outline box shrunk by offset on both
				// sides; for a full 0..1 box this is blockX + 0.1 + r*0.8, so 0.1 to 0.9 past the
				// block corner.
				double posX = blockX + this.field_3832.nextDouble() * (aABB.field_1320 - aABB.field_1323 - offset * 2.0F) + offset + aABB.field_1323;
				double posY = blockY + this.field_3832.nextDouble() * (aABB.field_1325 - aABB.field_1322 - offset * 2.0F) + offset + aABB.field_1322;
				double posZ = blockZ + this.field_3832.nextDouble() * (aABB.field_1324 - aABB.field_1321 - offset * 2.0F) + offset + aABB.field_1321;
				// The struck face then overrides one coordinate, putting the particle offset
				// beyond that side of the box so it starts outside the block.
				if (direction == class_2350.field_11033) {
					posY = blockY + aABB.field_1322 - offset;
				}

				if (direction == class_2350.field_11036) {
					posY = blockY + aABB.field_1325 + offset;
				}

				if (direction == class_2350.field_11043) {
					posZ = blockZ + aABB.field_1321 - offset;
				}

				if (direction == class_2350.field_11035) {
					posZ = blockZ + aABB.field_1324 + offset;
				}

				if (direction == class_2350.field_11039) {
					posX = blockX + aABB.field_1323 - offset;
				}

				if (direction == class_2350.field_11034) {
					posX = blockX + aABB.field_1320 + offset;
				}
				
				// Face normal, used below as the main launch direction.
				class_2382 normal = direction.method_10163();
				class_1058 sprite = class_310.method_1551().method_1541().method_3351().method_3339(blockState);

				PhysicsMod mod = PhysicsMod.getInstance(field_3834);
				PhysicsEntity entity = new PhysicsEntity(PhysicsEntity.Type.PARTICLE, null);
				entity.getTransformation().translation(posX, posY, posZ);
				// Copying the transform makes the previous and current transforms equal at spawn.
				entity.getOldTransformation().set(entity.getTransformation());
				entity.models.get(0).texture = sprite;
				entity.models.get(0).textureIDs = new int[] {sprite.method_24119().method_4624()};
				// Scale is uniform in 0.04 to 0.10.
				entity.scale = Math.random()*0.06+0.04;
				entity.backfaceCulling = true;
				entity.models.get(0).mesh = PhysicsMod.brokenBlock.get(0);
				
				// Tint for tint index 0; -1 is replaced with opaque white.
				int color = class_310.method_1551().method_1505().method_1697(blockState, field_3834, blockPos, 0);
				if (color == -1) {
					color = 0xFFFFFFFF;
				}
				entity.color = color;
				// These two blocks are forced back to white whatever tint was looked up.
				if (blockState.method_26204() == class_2246.field_10593 || blockState.method_26204() == class_2246.field_10219) {
					entity.color = 0xFFFFFFFF;
				}
				IRigidBody body = mod.physicsWorld.addBlockParticle(entity);
				// Velocity is set only when the returned body wraps a PxRigidBody.
				if (body.getRigidBody() instanceof PxRigidBody) {
					PxRigidBody rigidBody = (PxRigidBody) body.getRigidBody();
					float strength = 2.0f;
					// Normal times 0.3, plus up to ±0.15 jitter per axis, normalized, then
					// multiplied by strength, so speed is 2; face normal (0,1,0) with zero jitter
					// gives (0,2,0).
					Vector3f speed = new Vector3f(normal.method_10263()*0.3f, normal.method_10264()*0.3f, normal.method_10260()*0.3f);
					speed.x += (Math.random()-0.5f)*0.3f;
					speed.y += (Math.random()-0.5f)*0.3f;
					speed.z += (Math.random()-0.5f)*0.3f;
					speed.normalize();
					// The PxVec3 is allocated on the LWJGL thread stack and popped when the try
					// block exits.
					try (MemoryStack mem = MemoryStack.stackPush()) {
						PxVec3 velocity = PxVec3.createAt(mem, MemoryStack::nmalloc, speed.x*strength, speed.y*strength, speed.z*strength);
						rigidBody.setLinearVelocity(velocity);
					}
				}

				// pick a random quarter-size cell of the sprite
				float uo = (float)Math.random()*3.0f;
				// uo and vo are continuous in 0 to 3, so the 4-unit window of the 16-unit sprite
				// starts anywhere from 0 to 12; uo=1.5 gives u from 6 to 10, stored larger value
				// first.
				float vo = (float)Math.random()*3.0f;
				entity.models.get(0).customUVs = new Vector4f(
					sprite.method_4580((uo+1.0f)/4.0f*16.0f),
					sprite.method_4580(uo/4.0f*16.0f),
					sprite.method_4570(vo/4.0f*16.0f),
					sprite.method_4570((vo+1.0f)/4.0f*16.0f));
				
				// Cancelling only here keeps vanilla crack particles for every case that didn't
				// create a physics particle.
				info.cancel();
			}
		}
    }

}
