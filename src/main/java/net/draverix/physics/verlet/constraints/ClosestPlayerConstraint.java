/*
 * Pushes points out of the box method_5829 gives for one class_1657 entity, the one whose
 * method_19538 has the smallest method_1022 to the first point; it does nothing unless the level
 * is a class_638 and there are points.
 */
package net.draverix.physics.verlet.constraints;

import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;

/** Keeps points out of the bounding box of the player closest to the cloth. */
public class ClosestPlayerConstraint implements Constraint {
	private final class_1937 level;

	public ClosestPlayerConstraint(class_1937 level) {
		this.level = level;
	}

	@Override
	public void apply(VerletSimulation simulation, double dt) {
		if (!(level instanceof class_638 clientLevel) || simulation.points.isEmpty()) {
			return;
		}
		class_243 cloth = new class_243(simulation.points.get(0).position.x, simulation.points.get(0).position.y, simulation.points.get(0).position.z);
		class_1297 closest = null;
		for (class_1297 entity : clientLevel.method_18112()) {
			if (entity instanceof class_1657 && (closest == null || entity.method_19538().method_1022(cloth) < closest.method_19538().method_1022(cloth))) {
				closest = entity;
			}
		}
		if (closest != null) {
			class_238 box = closest.method_5829();
			for (VerletSimulation.Point point : simulation.points) {
				// Unlike WorldConstraint, no block offset is added here, and previous is left as
				// it is after a push.
				WorldConstraint.pushOut(point.position, box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
			}
		}
	}
}
