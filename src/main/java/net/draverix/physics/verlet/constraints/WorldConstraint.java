package net.draverix.physics.verlet.constraints;

import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;

import org.joml.Vector3d;

/** Keeps points out of solid blocks; a point pushed out loses this part of its speed along the surface. */
public class WorldConstraint implements Constraint {
	private final class_1937 level;
	private final float friction;

	public WorldConstraint(class_1937 level, float friction) {
		this.level = level;
		this.friction = friction;
	}

	@Override
	public void apply(VerletSimulation simulation, double dt) {
		for (VerletSimulation.Point point : simulation.points) {
			class_2338 pos = new class_2338((int) Math.floor(point.position.x), (int) Math.floor(point.position.y), (int) Math.floor(point.position.z));
			class_238 box = level.method_8320(pos).method_26218(level, pos).method_1107();
			if (pushOut(point.position, pos.method_10263() + box.field_1323, pos.method_10264() + box.field_1322, pos.method_10260() + box.field_1321,
					pos.method_10263() + box.field_1320, pos.method_10264() + box.field_1325, pos.method_10260() + box.field_1324)) {
				point.previous.lerp(point.position, friction);
			}
		}
	}

	/** Moves a point inside the box out through the nearest face; false when it was outside. */
	static boolean pushOut(Vector3d p, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		if (p.x <= minX || p.x >= maxX || p.y <= minY || p.y >= maxY || p.z <= minZ || p.z >= maxZ) {
			return false;
		}
		double[] depths = {p.x - minX, maxX - p.x, p.y - minY, maxY - p.y, p.z - minZ, maxZ - p.z};
		int face = 0;
		for (int i = 1; i < 6; i++) {
			if (depths[i] < depths[face]) {
				face = i;
			}
		}
		double[] target = {minX, maxX, minY, maxY, minZ, maxZ};
		p.setComponent(face / 2, target[face]);
		return true;
	}
}
