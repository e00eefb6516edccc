package net.draverix.physics;

import java.util.*;

import net.draverix.config.ConfigClient;
import net.draverix.minecraft.PartPose;
import net.draverix.opengl.Texture;
import net.draverix.physics.ragdoll.Ragdoll;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/** The mod's state for one level: what the hooks queue for its physics world, and the world itself. */
public class PhysicsMod {
	public static final Map<class_1937, PhysicsMod> instances = new HashMap<>();
	/** The entity renderers by type, as the game's dispatcher holds them; null for players. */
	public static final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
	/** The fragment meshes of a broken block: one cube of edge 1 around the origin. */
	public static final List<float[]> brokenBlock = List.of(cubeMesh());
	public static final List<VerletSimulation> optifineClothCompat = new ArrayList<>();
	public static Texture whiteTexture;

	public final Queue<Explosion> explosions = new ArrayDeque<>();
	public final Set<Long> invalidLightChunks = new HashSet<>();
	public final Queue<class_2338> blockUpdates = new ArrayDeque<>();
	public final Queue<BlockUpdate> updateQueue = new ArrayDeque<>();
	public final Queue<Ragdoll> ragdollsToRemove = new ArrayDeque<>();
	public final Map<class_1657, Float> players = new HashMap<>();
	/** The frame time, in nanoseconds, that the world was last stepped to. */
	public long time;
	public final PhysicsWorld physicsWorld;

	private PhysicsMod(class_1937 level) {
		physicsWorld = new PhysicsWorld(this, level);
	}

	public static Map<class_1937, PhysicsMod> getInstances() {
		return instances;
	}

	public static PhysicsMod getInstance(class_1937 level) {
		return instances.computeIfAbsent(level, PhysicsMod::new);
	}

	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	public static double getPlaybackSpeed() {
		return ConfigClient.playbackSpeed;
	}

	public static void loadCapes() {
		whiteTexture = new Texture(1, 1, new int[] {0xFFFFFFFF});
	}

	/** Breaks an entity into boxes: one per model part by its pose (1/16 block, y down from 24), or its bounding box. */
	public static void blockifyEntity(class_1937 level, class_1309 entity) {
		Ragdoll ragdoll = new Ragdoll();
		class_243 feet = entity.method_19538();
		if (renderers.get(entity.method_5864()) instanceof class_922<?> renderer) {
			for (class_630 part : renderer.method_4038().parts()) {
				PartPose pose = new PartPose(part);
				float[] cube = part.cube;
				Quaterniond rotation = new Quaterniond().rotateZYX(pose.zRot, pose.yRot, pose.xRot);
				Vector3d centre = rotation.transform(new Vector3d(cube[0] + cube[3] / 2, cube[1] + cube[4] / 2, cube[2] + cube[5] / 2)).add(pose.x, pose.y, pose.z);
				PhysicsEntity body = new PhysicsEntity(PhysicsEntity.Type.RAGDOLL, entity);
				body.size.set(cube[3] / 16, cube[4] / 16, cube[5] / 16);
				body.getTransformation().translation(feet.x() + centre.x / 16, feet.y() + (24 - centre.y) / 16, feet.z() + centre.z / 16).rotate(rotation);
				ragdoll.parts.add(body);
			}
		} else {
			class_238 box = entity.method_5829();
			PhysicsEntity body = new PhysicsEntity(PhysicsEntity.Type.RAGDOLL, entity);
			body.size.set(box.field_1320 - box.field_1323, box.field_1325 - box.field_1322, box.field_1324 - box.field_1321);
			body.getTransformation().translation((box.field_1323 + box.field_1320) / 2, (box.field_1322 + box.field_1325) / 2, (box.field_1321 + box.field_1324) / 2);
			ragdoll.parts.add(body);
		}
		getInstance(level).physicsWorld.addRagdoll(ragdoll);
	}

	/** The eight corners of the cube, x, y, z each. */
	private static float[] cubeMesh() {
		float[] mesh = new float[24];
		for (int i = 0; i < 24; i++) {
			mesh[i] = (i / 3 >> i % 3 & 1) - 0.5F;
		}
		return mesh;
	}
}
