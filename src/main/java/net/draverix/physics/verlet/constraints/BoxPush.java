package net.draverix.physics.verlet.constraints;

import org.joml.Vector3d;

class BoxPush {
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
