/*
 * Feeds network events into the physics side by running code at the start of several handlers in
 * class_634. Explosion packets become Explosion records queued on the PhysicsMod for field_3699.
 * Removed entities near the local player can be turned into pieces through
 * PhysicsMod.blockifyEntity. Chunk-forget and light-update packets mark a chunk index in
 * invalidLightChunks. Each of these hooks does nothing unless RenderSystem reports the render
 * thread. Login is the exception: it runs on any thread, registering every listed dimension key
 * with ConfigClient and saving once if any entry was added.
 */
package net.draverix.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.draverix.config.ConfigClient;
import net.draverix.minecraft.ChunkHelper;
import net.draverix.physics.Explosion;
import net.draverix.physics.PhysicsMod;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_2653;
import net.minecraft.class_2664;
import net.minecraft.class_2666;
import net.minecraft.class_2676;
import net.minecraft.class_2678;
import net.minecraft.class_2716;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class MixinClientPacketListener {
	
	@Shadow
	@Final
	private class_310 field_3690;

	@Shadow
	@Final
	private class_638 field_3699;

    /**
     * Runs before the original handler. It copies the strength from method_11476 and the three
     * position coordinates into a new Explosion, then appends it to the explosions of the
     * PhysicsMod looked up with getInstance for field_3699.
     */
    @Inject(at = @At("HEAD"), method = "handleExplosion")
	public void handleExplosion(class_2664 explosionPacket, CallbackInfo ci) {
		if (RenderSystem.isOnRenderThread()) {
			Explosion explosion = new Explosion();
			explosion.strength = explosionPacket.method_11476();
			explosion.position = new Vector3d(explosionPacket.method_11475(), explosionPacket.method_11477(), explosionPacket.method_11478());
			PhysicsMod physicsMod = PhysicsMod.getInstance(field_3699);
	        physicsMod.explosions.add(explosion);
		}
	}
	
	@Inject(at = @At("HEAD"), method = "handleRemoveEntity")
	public void handleRemoveEntities(class_2716 packetIn, CallbackInfo ci) {
		if (RenderSystem.isOnRenderThread()) {
			for (int i = 0; i<packetIn.method_11763().length; i++) {
				int entityId = packetIn.method_11763()[i];
				// Ids are resolved in the local player's level (field_17892); ids that level does
				// not know give null and are skipped.
				class_1297 entity = class_310.method_1551().field_1724.field_17892.method_8469(entityId);
				if (entity != null) {
					// With pvpServerCompatibility off, only class_1510 and class_1548 entities
					// qualify; with it on, every found entity goes on to the distance check.
					if (ConfigClient.pvpServerCompatibility || entity instanceof class_1510 || entity instanceof class_1548) {
						// Only entities whose method_1022 result against the local player is below
						// 40.0 are processed, and only class_1309 instances can be passed to
						// blockifyEntity.
						if (entity.method_19538().method_1022(class_310.method_1551().field_1724.method_19538())<40.0) {
							if (entity instanceof class_1309) {
								PhysicsMod.blockifyEntity(entity.method_5770(), (class_1309)entity);
							}
						}
					}
				}
			}
		}
	}
	
	@Inject(at = @At("HEAD"), method = "handleForgetLevelChunk")
	public void handleForgetLevelChunk(class_2666 packet, CallbackInfo ci) {
		if (RenderSystem.isOnRenderThread()) {
			invalidateLightChunk(packet.method_11487(), packet.method_11485());
		}
	}
	
	@Inject(at = @At("HEAD"), method = "handleLightUpdatePacked")
	public void handleLightUpdatePacket(class_2676 packet, CallbackInfo ci) {
		if (RenderSystem.isOnRenderThread()) {
			invalidateLightChunk(packet.method_11558(), packet.method_11554());
		}
	}
	
	/**
	 * Uses instances.get rather than getInstance, so nothing is recorded when no PhysicsMod exists
	 * yet for field_3699. Both hooks that call this pass chunk coordinates to
	 * ChunkHelper.calcChunkIndex.
	 */
	@Unique
	private void invalidateLightChunk(int x, int z) {
		PhysicsMod physicsMod = PhysicsMod.instances.get(field_3699);
		if (physicsMod != null) {
			physicsMod.invalidLightChunks.add(ChunkHelper.calcChunkIndex(x, z));
		}
	}
    
    @Inject(at = @At("HEAD"), method = "handleLogin")
    public void handleLogin(class_2678 packet, CallbackInfo ci) {
        // The |= keeps the flag true once any dimension is added. As a result the config file is
        // written at most once per login, and not at all when every key was already known.
        boolean configChanged = false;
        for (class_5321<class_1937> dim : packet.method_29443()) {
            configChanged |= ConfigClient.addGravityBuoyancyEntry(dim.method_29177());
        }
        if (configChanged) {
            ConfigClient.save();
        }
    }
    
    @Inject(at = @At("HEAD"), method = "handleContainerSetSlot")
	public void handleContainerSetSlot(class_2653 packet, CallbackInfo ci) {
	}
	
}
