/*
 * Steps points by position Verlet: each point keeps its last move, damped, as velocity and adds
 * gravity times dt squared. Then, iterations times, every stick pulls both ends halfway back
 * toward its rest length and every constraint runs, so constraints have the last word in each
 * pass. Sticks and constraints are solved in the order they were added.
 */
package net.draverix.physics.verlet;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.verlet.constraints.Constraint;
import net.minecraft.class_1937;
import net.minecraft.client.Minecraft;

import org.joml.Vector3d;

/** Cloth or rope: points joined by sticks, stepped by Verlet integration, then solved iterations times. */
public class VerletSimulation {
	public static class Point {
		public final Vector3d position;
		public final Vector3d previous;

		public Point(Vector3d position) {
			this.position = new Vector3d(position);
			// Previous equal to position means a new point starts at rest.
			this.previous = new Vector3d(position);
		}
	}

	public record Stick(Point a, Point b, double length) {
	}

	public boolean destroyed;
	/** Set by whoever shows it; the world destroys one that nobody set since its last update. */
	public boolean active = true;
	public int brightness;
	public int textureID;
	/** False for cloth that its block entity draws itself; the level renderer draws the others. */
	public boolean alwaysFetchInstantly = true;
	public final List<Point> points = new ArrayList<>();
	public final List<Stick> sticks = new ArrayList<>();
	public final int iterations;
	private final List<Constraint> constraints = new ArrayList<>();
	private final Vector3d gravity;
	private final double damping;

	public VerletSimulation(Vector3d gravity, int iterations, double damping) {
		this.gravity = gravity;
		this.iterations = iterations;
		this.damping = damping;
	}

	public void addConstraint(Constraint constraint) {
		constraints.add(constraint);
	}

	public Point addPoint(Vector3d position) {
		Point point = new Point(position);
		points.add(point);
		return point;
	}

	public void addStick(Point a, Point b) {
		// The rest length is the distance when the stick is added, so both points must already be
		// in place.
		sticks.add(new Stick(a, b, a.position.distance(b.position)));
	}

	public void update(double dt) {
		// A zero or negative step leaves every point where it is.
		if (dt <= 0) {
			return;
		}
		for (Point point : points) {
			// With damping 0.9, a point that moved 0.1 last step carries 0.09 into this one.
			Vector3d speed = new Vector3d(point.position).sub(point.previous).mul(damping);
			point.previous.set(point.position);
			point.position.add(speed).fma(dt * dt, gravity);
		}
		for (int i = 0; i < iterations; i++) {
			for (Stick stick : sticks) {
				Vector3d delta = new Vector3d(stick.b.position).sub(stick.a.position);
				double length = delta.length();
				// Ends at the same spot have no direction and are skipped.
				if (length > 0) {
					// Each end moves half the error: a stick of rest length 1 stretched to 1.2
					// pulls each end 0.1 toward the other.
					delta.mul((length - stick.length) / length / 2);
					stick.a.position.add(delta);
					stick.b.position.sub(delta);
				}
			}
			for (Constraint constraint : constraints) {
				constraint.apply(this, dt);
			}
		}
	}

	public void renderSlow(class_1937 level) {
		Minecraft.getInstance().levelRenderer.submitNodeStorage.submit(this);
	}
}
