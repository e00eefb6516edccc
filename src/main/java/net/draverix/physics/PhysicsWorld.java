/*
 * Runs one PhysX scene per level; the physics instance, dispatcher, material and filter data are
 * shared by every scene and made by the first world constructed. Hooks add work to the owning
 * PhysicsMod's queues, and update drains them in order: explosion impulses, collider invalidation,
 * debris for broken blocks, then light refresh. It then steps the cloth simulations, fills static
 * block colliders in a 5 × 5 × 5 box around every body, runs the scene in sub-steps of at most
 * 1/60 s and copies poses back. Colliders are cached per block position, null included for
 * non-solid blocks, until a block update drops them.
 */
package net.draverix.physics;

import java.util.*;

import net.draverix.config.ConfigClient;
import net.draverix.minecraft.ChunkHelper;
import net.draverix.physics.ragdoll.Ragdoll;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;

import org.joml.Matrix4d;
import org.joml.Matrix4f;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.lwjgl.system.MemoryStack;

import physx.PxTopLevelFunctions;
import physx.common.*;
import physx.extensions.*;
import physx.geomutils.PxBoxGeometry;
import physx.physics.*;

/** One level's physics on PhysX: box bodies over static boxes of the solid blocks near them, and the cloth. */
public class PhysicsWorld {
	/** A ragdoll is queued for removal after this many seconds. */
	public static final double RAGDOLL_LIFETIME = 30.0;
	private static PxPhysics physics;
	private static PxTolerancesScale tolerances;
	private static PxDefaultCpuDispatcher dispatcher;
	private static PxMaterial material;
	private static PxFilterData filterData;

	private final PhysicsMod mod;
	private final class_1937 level;
	private final PxScene scene;
	public final List<PhysicsEntity> entities = new ArrayList<>();
	public final List<Ragdoll> ragdolls = new ArrayList<>();
	public final List<VerletSimulation> simulations = new ArrayList<>();
	/** The static collider of each block position looked at; null where the block is not solid. */
	private final Map<class_2338, PxRigidActor> colliders = new HashMap<>();
	private final SnowWorld snowWorld = new SnowWorld();

	public static class SnowWorld {
		public final Matrix4f viewProjection = new Matrix4f();
	}

	PhysicsWorld(PhysicsMod mod, class_1937 level) {
		this.mod = mod;
		this.level = level;
		// Only the first world made sets up the shared PhysX objects; later worlds reuse them.
		if (physics == null) {
			int version = PxTopLevelFunctions.getPHYSICS_VERSION();
			tolerances = new PxTolerancesScale();
			physics = PxTopLevelFunctions.CreatePhysics(version, PxTopLevelFunctions.CreateFoundation(version, new PxDefaultAllocator(), new PxDefaultErrorCallback()), tolerances);
			// One worker thread runs the simulation of every scene.
			dispatcher = PxTopLevelFunctions.DefaultCpuDispatcherCreate(1);
			// Static friction 0.6, dynamic friction 0.5, restitution 0.1, used by every box shape.
			material = physics.createMaterial(0.6F, 0.5F, 0.1F);
			filterData = new PxFilterData(1, 1, 0, 0);
		}
		// The descriptor's vectors live in this stack frame and are freed when the try block ends;
		// desc itself is destroyed once the scene exists. Gravity is read from this level's
		// dimension entry.
		try (MemoryStack mem = MemoryStack.stackPush()) {
			PxSceneDesc desc = new PxSceneDesc(tolerances);
			desc.setGravity(vec(mem, ConfigClient.getGravity(level.method_27983().method_29177())));
			desc.setCpuDispatcher(dispatcher);
			desc.setFilterShader(PxTopLevelFunctions.DefaultFilterShader());
			scene = physics.createScene(desc);
			desc.destroy();
		}
	}

	public SnowWorld getSnowWorld() {
		return snowWorld;
	}

	public boolean isActive() {
		// True only while this world's level is the one the client shows.
		return class_310.method_1551().field_1687 == level;
	}

	/** Takes what the hooks queued, steps everything by dt seconds and copies each body's pose into its entity. */
	public void update(double dt) {
		try (MemoryStack mem = MemoryStack.stackPush()) {
			for (Explosion explosion; (explosion = mod.explosions.poll()) != null;) {
				// Bodies closer than twice the strength fly straight away, the harder the closer.
				for (PhysicsEntity entity : entities) {
					Vector3d away = entity.getTransformation().getTranslation(new Vector3d()).sub(explosion.position);
					// With strength 4, a body 2 blocks away has closeness 1 - 2/8 = 0.75 and gets
					// 4 × 4 × 0.75 = 12 blocks/s away from the centre; at 8 blocks or more it gets
					// nothing.
					double closeness = 1.0 - away.length() / (explosion.strength * 2.0);
					if (closeness > 0) {
						// eVELOCITY_CHANGE adds the vector straight to the velocity, regardless of
						// mass.
						entity.body.addForce(vec(mem, away.normalize(explosion.strength * 4.0 * closeness)), PxForceModeEnum.eVELOCITY_CHANGE);
					}
				}
			}
		}
		// release accepts null, which is what the cache holds for a non-solid block.
		for (class_2338 pos; (pos = mod.blockUpdates.poll()) != null;) {
			// Dropped here, the collider is made again from the new state before the step.
			release(colliders.remove(pos));
		}
		// Only a block that was not air and now has an empty shape breaks into debris. Running
		// after the collider removals means the debris's own addColliders rebuilds any position
		// queued in blockUpdates from its current state.
		for (BlockUpdate update; (update = mod.updateQueue.poll()) != null;) {
			if (!update.oldState.method_26215() && !solid(level.method_8320(update.pos))) {
				breakBlock(update);
			}
		}
		for (PhysicsEntity entity : entities) {
			class_2338 pos = blockPos(entity.getTransformation());
			// Only bodies whose block lies in a chunk marked stale re-read their light, using the
			// key calcChunkIndex builds; the set is cleared afterwards, so each mark is used once.
			if (mod.invalidLightChunks.contains(ChunkHelper.calcChunkIndex(class_4076.method_18675(pos.method_10263()), class_4076.method_18675(pos.method_10260())))) {
				entity.light = level.method_22339(pos);
			}
		}
		mod.invalidLightChunks.clear();
		// A simulation nobody set active since the last update is flagged destroyed and dropped;
		// one already destroyed is dropped as well.
		simulations.removeIf(simulation -> simulation.destroyed |= !simulation.active);
		for (VerletSimulation simulation : simulations) {
			// Clearing active before stepping means the next update keeps this simulation only if
			// something sets it again in between.
			simulation.active = false;
			simulation.update(dt);
		}
		// Colliders are filled around every body's current pose before the step, so bodies moved
		// in the previous step still find blocks around them.
		entities.forEach(entity -> addColliders(entity.getTransformation()));
		// Sub-steps keep each step at most 1/60 s: dt = 0.025 gives ceil(1.5) = 2 steps of 0.0125
		// s, and dt = 0 gives none. fetchResults(true) waits for each step to finish.
		for (int steps = (int) Math.ceil(dt * 60), i = 0; i < steps; i++) {
			scene.simulate((float) (dt / steps));
			scene.fetchResults(true);
		}
		for (PhysicsEntity entity : entities) {
			PxTransform pose = entity.body.getGlobalPose();
			entity.getOldTransformation().set(entity.getTransformation());
			// translationRotate rebuilds the whole matrix from PhysX's position and quaternion.
			entity.getTransformation().translationRotate(pose.getP().getX(), pose.getP().getY(), pose.getP().getZ(),
					pose.getQ().getX(), pose.getQ().getY(), pose.getQ().getZ(), pose.getQ().getW());
		}
		for (Ragdoll ragdoll : ragdolls) {
			// The first test lets the age cross the lifetime only once, so each ragdoll is queued
			// for removal a single time and its age then stops growing; for example 29.99 + 0.05 =
			// 30.04 queues it.
			if (ragdoll.age <= RAGDOLL_LIFETIME && (ragdoll.age += dt) > RAGDOLL_LIFETIME) {
				mod.ragdollsToRemove.add(ragdoll);
			}
		}
	}

	/** A removed block falls apart into eight debris cubes, one per eighth, textured with its sprite. */
	private void breakBlock(BlockUpdate update) {
		class_1058 sprite = class_310.method_1551().method_1541().method_3351().method_3339(update.oldState);
		for (int i = 0; i < 8; i++) {
			PhysicsEntity debris = new PhysicsEntity(PhysicsEntity.Type.DEBRIS, null);
			debris.models.get(0).texture = sprite;
			debris.models.get(0).textureIDs = new int[] {sprite.method_24119().method_4624()};
			debris.models.get(0).mesh = PhysicsMod.brokenBlock.get(0);
			// With size 1 and scale 0.5 each cube's box is half a block, filling one eighth of the
			// block.
			debris.scale = 0.5;
			// Bit 0 of i picks the x half, bit 1 the y half and bit 2 the z half; i = 5 puts the
			// centre at (x + 0.75, y + 0.25, z + 0.75).
			debris.getTransformation().translation(update.pos.method_10263() + 0.25 + (i & 1) * 0.5, update.pos.method_10264() + 0.25 + (i >> 1 & 1) * 0.5, update.pos.method_10260() + 0.25 + (i >> 2) * 0.5);
			addBlockParticle(debris);
		}
	}

	/** Adds a dynamic box of the entity's size and scale at its pose. */
	public IRigidBody addBlockParticle(PhysicsEntity entity) {
		Matrix4d matrix = entity.getOldTransformation().set(entity.getTransformation());
		// Half-extents of the box: size 1 at scale 0.5 gives 0.25 on each axis.
		Vector3d half = new Vector3d(entity.size).mul(entity.scale / 2);
		try (MemoryStack mem = MemoryStack.stackPush()) {
			// The rotation is normalized because PhysX needs a unit quaternion, which the matrix's
			// raw rotation part need not be if it holds scale.
			entity.body = add(mem, physics.createRigidDynamic(transform(mem, matrix.getTranslation(new Vector3d()), matrix.getNormalizedRotation(new Quaterniond()))), half);
			// Density 1 sets mass and inertia from the box's volume.
			PxRigidBodyExt.updateMassAndInertia(entity.body, 1.0F);
		}
		entity.light = level.method_22339(blockPos(matrix));
		entities.add(entity);
		// The colliders around the new body are made at once, so it has blocks to land on in the
		// very next step.
		addColliders(matrix);
		return entity;
	}

	public void addVerletSimulation(VerletSimulation simulation) {
		simulations.add(simulation);
	}

	public void addRagdoll(Ragdoll ragdoll) {
		// Each part joins the entities list, so update moves, lights and pushes it like any body;
		// the ragdoll list itself is only used for aging.
		ragdoll.parts.forEach(this::addBlockParticle);
		ragdolls.add(ragdoll);
	}

	public void removeRagdoll(Ragdoll ragdoll) {
		for (PhysicsEntity part : ragdoll.parts) {
			release(part.body);
			entities.remove(part);
		}
		ragdolls.remove(ragdoll);
	}

	public void destroy() {
		// Every body and cached collider is released before the scene they belong to, and every
		// simulation is flagged destroyed.
		entities.forEach(entity -> release(entity.body));
		colliders.values().forEach(this::release);
		simulations.forEach(simulation -> simulation.destroyed = true);
		scene.release();
	}

	private void release(PxRigidActor actor) {
		if (actor != null) {
			scene.removeActor(actor);
			actor.release();
		}
	}

	private void addColliders(Matrix4d matrix) {
		class_2338 centre = blockPos(matrix);
		// 125 positions form the 5 × 5 × 5 cube centred on the body's block: i = 0 is offset (-2,
		// -2, -2), i = 124 is (2, 2, 2). containsKey rather than get means a cached null is not
		// built again.
		for (int i = 0; i < 125; i++) {
			class_2338 pos = centre.method_10069(i % 5 - 2, i / 5 % 5 - 2, i / 25 - 2);
			if (!colliders.containsKey(pos)) {
				colliders.put(pos, collider(pos));
			}
		}
	}

	private PxRigidActor collider(class_2338 pos) {
		if (!solid(level.method_8320(pos))) {
			return null;
		}
		try (MemoryStack mem = MemoryStack.stackPush()) {
			// A static unit box centred in the block; only whether the shape is empty counts, so
			// any non-empty shape gets a full cube.
			return add(mem, physics.createRigidStatic(transform(mem, new Vector3d(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), new Quaterniond())), new Vector3d(0.5));
		}
	}

	private <T extends PxRigidActor> T add(MemoryStack mem, T actor, Vector3d half) {
		// The shape is exclusive to this actor; dropping our reference after attaching leaves the
		// actor as its only holder.
		PxShape shape = physics.createShape(PxBoxGeometry.createAt(mem, MemoryStack::nmalloc, (float) half.x, (float) half.y, (float) half.z), material, true);
		shape.setSimulationFilterData(filterData);
		actor.attachShape(shape);
		shape.release();
		scene.addActor(actor);
		return actor;
	}

	/** A block whose shape is not empty. */
	private boolean solid(class_2680 state) {
		// Only the x extent of the shape's box is compared; any width above zero counts as solid.
		class_238 box = state.method_26218(level, null).method_1107();
		return box.field_1320 > box.field_1323;
	}

	private static class_2338 blockPos(Matrix4d matrix) {
		// Floor before the cast, so -0.5 falls in block -1 rather than 0.
		return new class_2338((int) Math.floor(matrix.m30()), (int) Math.floor(matrix.m31()), (int) Math.floor(matrix.m32()));
	}

	private static PxVec3 vec(MemoryStack mem, Vector3d v) {
		// Allocated in the given stack frame, so the vector is valid only until that frame is
		// popped.
		return PxVec3.createAt(mem, MemoryStack::nmalloc, (float) v.x, (float) v.y, (float) v.z);
	}

	private static PxTransform transform(MemoryStack mem, Vector3d p, Quaterniond q) {
		// Both the position and the quaternion live in the caller's stack frame, as the PhysX
		// calls that take them must run before it is popped.
		return PxTransform.createAt(mem, MemoryStack::nmalloc, vec(mem, p), PxQuat.createAt(mem, MemoryStack::nmalloc, (float) q.x, (float) q.y, (float) q.z, (float) q.w));
	}
}
