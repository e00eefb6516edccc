/*
 * Keeps a map of rope simulations keyed by the top block of each vine column inside a box around
 * the player. Nothing happens until setPhysicsMod supplies a PhysicsMod; after that each
 * chunkPosChanged drops ropes outside the box, flagging them destroyed, then scans the box for
 * vine tops with no rope yet and builds one per top, registering it with the physics world.
 */
package net.draverix.mixins;

import java.util.HashMap;
import java.util.Map;

import net.draverix.config.ConfigClient;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.verlet.VerletSimulation;
import net.draverix.physics.verlet.constraints.WorldConstraint;
import net.draverix.physics.vines.VineHelper;
import net.draverix.physics.vines.VineLoader;
import net.minecraft.*;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.*;

/** Gives each vine near the player a rope: a point per vine block, hanging from the top one. */
@Mixin(class_631.class)
public class MixinClientChunkCache implements VineLoader {

	@Unique
	private static final int RANGE = 16;

	@Shadow
	@Final
	public class_638 level;

	@Unique
	private PhysicsMod physicsmod$physicsMod;

	/** The rope of each vine, by the position of its top block. */
	@Unique
	private final Map<class_2338, VerletSimulation> physicsmod$ropes = new HashMap<>();

	@Override
	public void setPhysicsMod(PhysicsMod physicsMod) {
		physicsmod$physicsMod = physicsMod;
		// The physics world drops any simulation left inactive since its last update, so this
		// keeps every rope for one more update.
		for (VerletSimulation rope : physicsmod$ropes.values()) {
			rope.active = true;
		}
	}

	@Override
	public void chunkPosChanged() {
		if (physicsmod$physicsMod == null) {
			return;
		}
		class_2338 centre = VineHelper.playerPos;
		// The box reaches 16 blocks each way in x and z and 8 in y; because |= yields the combined
		// flag, a rope that was already destroyed is removed too.
		physicsmod$ropes.entrySet().removeIf(rope -> rope.getValue().destroyed |= Math.abs(rope.getKey().method_10263() - centre.method_10263()) > RANGE
				|| Math.abs(rope.getKey().method_10260() - centre.method_10260()) > RANGE || Math.abs(rope.getKey().method_10264() - centre.method_10264()) > RANGE / 2);
		// Walks 33 × 33 × 17 positions: x is i % 33, z is (i / 33) % 33, y is i / 1089, each
		// shifted so the player is central; i = 0 is offset (-16, -8, -16).
		for (int i = 0, side = 2 * RANGE + 1; i < side * side * (RANGE + 1); i++) {
			class_2338 top = centre.method_10069(i % side - RANGE, i / side / side - RANGE / 2, i / side % side - RANGE);
			// A top is a vine with no vine above it; containsKey stops a second rope for the same
			// column.
			if (isVine(top) && !isVine(top.method_10069(0, 1, 0)) && !physicsmod$ropes.containsKey(top)) {
				physicsmod$ropes.put(top, physicsmod$rope(top));
			}
		}
	}

	@Unique
	private VerletSimulation physicsmod$rope(class_2338 top) {
		// Gravity comes from this dimension's config entry; 10 solver passes and 0.9 damping per
		// step.
		VerletSimulation rope = new VerletSimulation(new Vector3d(ConfigClient.getGravity(level.method_27983().method_29177())), 10, 0.9);
		// The anchor sits one block above the first vine point, at the top face centre of the top
		// block.
		Vector3d anchor = new Vector3d(top.method_10263() + 0.5, top.method_10264() + 1.0, top.method_10260() + 0.5);
		VerletSimulation.Point previous = rope.addPoint(anchor);
		// One point per vine block going down, each joined to the one above by a stick of rest
		// length 1.
		for (class_2338 pos = top; isVine(pos); pos = pos.method_10069(0, -1, 0)) {
			VerletSimulation.Point point = rope.addPoint(new Vector3d(anchor.x, pos.method_10264(), anchor.z));
			rope.addStick(previous, point);
			previous = point;
		}
		rope.addConstraint(new WorldConstraint(level, 0.5F));
		// Runs after the sticks in every solver pass and pins point 0, the anchor, resetting
		// previous as well so it has no velocity.
		rope.addConstraint((simulation, dt) -> {
			simulation.points.get(0).position.set(anchor);
			simulation.points.get(0).previous.set(anchor);
		});
		// Needs physicsmod$physicsMod to be set; chunkPosChanged returns early until it is.
		physicsmod$physicsMod.physicsWorld.addVerletSimulation(rope);
		return rope;
	}

	@Unique
	private boolean isVine(class_2338 pos) {
		return level.method_8320(pos).method_26204() == class_2246.field_10597;
	}
}
