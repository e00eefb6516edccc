package net.draverix.physics.verlet.constraints;

import net.draverix.physics.verlet.VerletSimulation;

/** A steady breeze along x, in blocks per second squared. */
public class WindConstraint implements Constraint {
	private static final double STRENGTH = 1.5;

	@Override
	public void apply(VerletSimulation simulation, double dt) {
		for (VerletSimulation.Point point : simulation.points) {
			point.position.x += STRENGTH * dt * dt / simulation.iterations;
		}
	}
}
