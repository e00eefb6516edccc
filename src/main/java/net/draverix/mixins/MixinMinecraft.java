/*
 * Tears down physics when the client clears its level: at the start of clearLevel on class_310 it
 * destroys every registered PhysicsMod's physics world and then empties the instance map, so later
 * frames find nothing to simulate.
 */
package net.draverix.mixins;

import java.util.Iterator;

import net.draverix.physics.PhysicsMod;
import net.draverix.physics.PhysicsWorld;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MixinMinecraft {

	@Inject(at = @At("HEAD"), method = "clearLevel(Lnet/minecraft/class_437;)V")
	public void clearLevel(class_437 screen, CallbackInfo info) {
		Iterator<PhysicsMod> it = PhysicsMod.getInstances().values().iterator();
		while (it.hasNext()) {
			PhysicsMod physicsMod = it.next();
	        PhysicsWorld physicsWorld = physicsMod.getPhysicsWorld();
	        physicsWorld.destroy();
		}
        // Cleared only after the loop so the iterator over the same map stays valid.
        PhysicsMod.getInstances().clear();
	}
	
}
