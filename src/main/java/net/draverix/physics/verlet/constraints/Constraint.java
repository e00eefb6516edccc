package net.draverix.physics.verlet.constraints;

import net.draverix.physics.verlet.VerletSimulation;

/** A rule that moves a simulation's points once per iteration of a step of dt seconds. */
public interface Constraint {
	void apply(VerletSimulation simulation, double dt);
}
