/*
 * Drives the physics simulation once per frame from the start of render in class_757. It first
 * empties each PhysicsMod's ragdollsToRemove queue. When vinePhysics is on, it tells the level's
 * VineLoader when the player's class_1923 changes. It then steps each physics world by real
 * elapsed time scaled by the playback speed, or destroys and unregisters a world once it is
 * inactive. physicsMod.time holds the previous frame's timestamp and is the state shared between
 * frames. The players map keeps the last seen health so a player is blockified only on the frame
 * their health first reaches zero.
 */
package net.draverix.mixins;

import java.util.Iterator;
import java.util.Map;

import net.draverix.config.ConfigClient;
import net.draverix.config.ConfigMobs;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.PhysicsWorld;
import net.draverix.physics.ragdoll.Ragdoll;
import net.draverix.physics.vines.VineHelper;
import net.draverix.physics.vines.VineLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class MixinGameRenderer {
	
	@Inject(at = @At("HEAD"), method = "render")
	public void render(float tickDelta, long timeNano, boolean render, CallbackInfo info) {
		
		Iterator<Map.Entry<class_1937, PhysicsMod>> it = PhysicsMod.getInstances().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<class_1937, PhysicsMod> e = it.next();
			PhysicsMod physicsMod = e.getValue();

	        // Ragdolls queued in ragdollsToRemove are drained here, so the physics world is
	        // only changed from this call.
	        while (!physicsMod.ragdollsToRemove.isEmpty()) {
	        	Ragdoll ragdoll = physicsMod.ragdollsToRemove.poll();
	        	physicsMod.physicsWorld.removeRagdoll(ragdoll);
	        }
		}   		

		class_746 player = class_310.method_1551().field_1724;
		if (player != null) {
			if (ConfigClient.vinePhysics) {
				class_2338 newPlayerPos = player.method_24515();
				// VineHelper.playerPos is updated every frame, but chunkPosChanged fires only when
				// the class_1923 built from the old and new positions differ, so moves that keep
				// it equal trigger nothing.
				class_1923 ppos = new class_1923(VineHelper.playerPos);
				class_1923 newPPos = new class_1923(newPlayerPos);
				VineHelper.playerPos = newPlayerPos;
				if (!ppos.equals(newPPos)) {
					class_638 level = player.field_17892;
					if (level != null) {
						VineLoader vines = (VineLoader)level.method_2935();
						vines.chunkPosChanged();
					}
				}
			}
		}
		
		it = PhysicsMod.getInstances().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<class_1937, PhysicsMod> e = it.next();
			class_1937 level = e.getKey();
			PhysicsMod physicsMod = e.getValue();
			if (level instanceof class_638) {
				((VineLoader)((class_638)level).method_2935()).setPhysicsMod(physicsMod);
			}
			double timeDiff;
			// resync the clock after a pause of more than 4 seconds
			if ((timeNano - physicsMod.time) / 1000000.0>4000.0) {
				physicsMod.time = timeNano;
			}
			// Converts to seconds and scales by playback speed; a 16,666,667 ns gap at speed 1.0
			// gives a step of about 0.0167.
			timeDiff = (timeNano - physicsMod.time) / 1000000000.0 * PhysicsMod.getPlaybackSpeed();
	        PhysicsWorld physicsWorld = physicsMod.getPhysicsWorld();
	        // Inactive worlds are destroyed and removed through the iterator itself, which allows
	        // removal from the instance map while it is being traversed.
	        if (!physicsWorld.isActive()) {
	        	physicsWorld.destroy();
	        	it.remove();
	        } else {
				physicsWorld.update(timeDiff);
		        physicsMod.time = timeNano;
		        if (level instanceof class_638) {
					class_638 clevel = (class_638)level;
					for (class_1297 entity : clevel.method_18112()) {
						if (entity instanceof class_1657) {
							class_1657 playerentity = (class_1657)entity;
							Float health = physicsMod.players.get(playerentity);
							// A player seen for the first time has no stored health and is never
							// blockified on that frame. The put below records the current health,
							// so a dead player does not trigger again on later frames.
							if (health != null && health>0F && playerentity.method_6032() <= 0.0F) {
								if (ConfigMobs.getMobSetting(playerentity)!=0) {
									PhysicsMod.blockifyEntity(playerentity.method_5770(), playerentity);
								}
							}
							physicsMod.players.put(playerentity, playerentity.method_6032());
						}
					}
		        }
	        }
		}
		
		
	}
	
}
