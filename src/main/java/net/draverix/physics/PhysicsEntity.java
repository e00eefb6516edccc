package net.draverix.physics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1297;

import org.joml.*;

import physx.physics.PxRigidDynamic;

/** A box body of a physics world, how it is drawn, and its pose now and before the last step. */
public class PhysicsEntity implements IRigidBody {
	public enum Type {
		PARTICLE, DEBRIS, RAGDOLL
	}

	public static class Model {
		public class_1058 texture;
		public int[] textureIDs;
		public float[] mesh;
		public Vector4f customUVs;
	}

	public final Type type;
	/** The entity this body was made from, or null. */
	public final class_1297 source;
	public final List<Model> models = new ArrayList<>();
	/** The box's edges before scale, in blocks. */
	public final Vector3d size = new Vector3d(1.0);
	public double scale = 1.0;
	public boolean backfaceCulling;
	public int color = 0xFFFFFFFF;
	public int light = 15;
	PxRigidDynamic body;
	private final Matrix4d transformation = new Matrix4d();
	private final Matrix4d oldTransformation = new Matrix4d();

	public PhysicsEntity(Type type, class_1297 source) {
		this.type = type;
		this.source = source;
		models.add(new Model());
	}

	public Matrix4d getTransformation() {
		return transformation;
	}

	public Matrix4d getOldTransformation() {
		return oldTransformation;
	}

	@Override
	public Object getRigidBody() {
		return body;
	}
}
