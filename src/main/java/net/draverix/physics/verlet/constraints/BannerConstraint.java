package net.draverix.physics.verlet.constraints;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;

import org.joml.Vector3d;

/**
 * Makes the banner's cloth: a grid of the flag's size (20 by 40 model pixels at the banner's 2/3 scale) hanging from
 * the bar, and holds its top row on the bar. A standing banner (its pillar shown) turns by its rotation, a wall
 * banner by the way it faces.
 */
public class BannerConstraint implements Constraint {
	public static final int COLUMNS = 6;
	public static final int ROWS = 11;
	private static final double WIDTH = 20.0 / 16.0 * 2.0 / 3.0;
	private static final double HEIGHT = 40.0 / 16.0 * 2.0 / 3.0;
	private final List<Vector3d> bar = new ArrayList<>();

	public BannerConstraint(VerletSimulation simulation, class_2573 banner, class_630 pillar, class_630 barPart, float tickDelta) {
		class_2338 pos = banner.method_11016();
		class_2680 state = banner.method_11010();
		double degrees;
		Vector3d top;
		if (pillar.field_3665) {
			degrees = -(state.method_11654(class_2215.field_9924) * 360) / 16.0;
			top = new Vector3d(0, 1.0 / 2.0 + 2.0 / 3.0 * 2.0, 0);
		} else {
			degrees = -state.method_11654(class_2546.field_11722).method_10144();
			top = new Vector3d(0, -0.1666666716337204 - 0.3125 + 2.0 / 3.0 * 2.0, -0.4375).rotateY(Math.toRadians(degrees));
		}
		top.add(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		Vector3d across = new Vector3d(1, 0, 0).rotateY(Math.toRadians(degrees));
		List<VerletSimulation.Point> grid = new ArrayList<>();
		for (int row = 0; row < ROWS; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				Vector3d at = new Vector3d(across).mul(WIDTH * ((double) column / (COLUMNS - 1) - 0.5)).add(top).sub(0, HEIGHT * row / (ROWS - 1), 0);
				grid.add(simulation.addPoint(at));
				if (row == 0) {
					bar.add(at);
				}
				if (column > 0) {
					simulation.addStick(grid.get(grid.size() - 2), grid.get(grid.size() - 1));
				}
				if (row > 0) {
					simulation.addStick(grid.get(grid.size() - 1 - COLUMNS), grid.get(grid.size() - 1));
				}
			}
		}
	}

	@Override
	public void apply(VerletSimulation simulation, double dt) {
		for (int column = 0; column < COLUMNS; column++) {
			simulation.points.get(column).position.set(bar.get(column));
			simulation.points.get(column).previous.set(bar.get(column));
		}
	}
}
