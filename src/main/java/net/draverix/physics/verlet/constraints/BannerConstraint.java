/*
 * Builds a 6 × 11 grid of cloth points 20/24 wide and 40/24 tall, joined by sticks to the point
 * above and to the point on the left, and records where the top row starts. Applied as a
 * constraint on every solver pass, it puts that row back on those spots with no velocity, so the
 * rest hangs below them.
 */
package net.draverix.physics.verlet.constraints;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;

import org.joml.Vector3d;

/** Hangs the banner's flag from its bar as a cloth grid and holds the top row there, turned as the banner stands or faces. */
public class BannerConstraint implements Constraint {
	private static final int COLUMNS = 6, ROWS = 11;
	private final List<Vector3d> bar = new ArrayList<>();

	public BannerConstraint(VerletSimulation simulation, class_2573 banner, class_630 pillar, class_630 barPart, float tickDelta) {
		class_2680 state = banner.method_11010();
		// The result is negated and converted to radians; in the first branch each unit is one
		// sixteenth of a turn, so 4 gives -90°.
		double angle = Math.toRadians(pillar.field_3665 ? -(state.method_11654(class_2215.field_9924) * 360) / 16.0 : -state.method_11654(class_2546.field_11722).method_10144());
		Vector3d top = pillar.field_3665 ? new Vector3d(0, 0.5 + 4 / 3.0, 0) : new Vector3d(0, 4 / 3.0 - 0.479, -0.4375).rotateY(angle);
		top.add(banner.method_11016().method_10263() + 0.5, banner.method_11016().method_10264(), banner.method_11016().method_10260() + 0.5);
		for (int i = 0; i < COLUMNS * ROWS; i++) {
			int column = i % COLUMNS;
			// Columns 0 to 5 span -10/24 to +10/24 across the turned bar; row r sits r × 4/24
			// below the top, so row 10 is 40/24 down.
			VerletSimulation.Point point = simulation.addPoint(new Vector3d(20 / 24.0 * ((double) column / (COLUMNS - 1) - 0.5), 0, 0).rotateY(angle).add(top).sub(0, 40 / 24.0 * (i / COLUMNS) / (ROWS - 1), 0));
			// The first row only records its positions; every later point gets a stick to the
			// point above it, six indices back.
			if (i < COLUMNS) {
				bar.add(new Vector3d(point.position));
			} else {
				simulation.addStick(simulation.points.get(i - COLUMNS), point);
			}
			// Each point after the first in its row is tied to its left neighbour.
			if (column > 0) {
				simulation.addStick(simulation.points.get(i - 1), point);
			}
		}
	}

	@Override
	public void apply(VerletSimulation simulation, double dt) {
		for (int column = 0; column < COLUMNS; column++) {
			// Resetting previous as well keeps the pinned points from carrying any velocity into
			// the next step.
			simulation.points.get(column).position.set(bar.get(column));
			simulation.points.get(column).previous.set(bar.get(column));
		}
	}
}
