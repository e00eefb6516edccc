package net.draverix.physics.verlet.constraints;

import net.draverix.physics.verlet.VerletSimulation;

/** A breeze along x whose strength swells and fades over time, in blocks per second squared. */
public class WindConstraint implements Constraint {
	private static final double STRENGTH = 1.5;
	private double time;

	@Override
	public void apply(VerletSimulation simulation, double dt) {
		time += dt / simulation.iterations;
		double push = STRENGTH * (0.6 + 0.4 * Math.sin(time * 0.7)) * dt * dt / simulation.iterations;
		for (VerletSimulation.Point point : simulation.points) {
			point.position.x += push;
		}
	}
}
