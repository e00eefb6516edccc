package net.draverix.physics;

public interface IRigidBody {
	/** The physics engine's body behind this one. */
	Object getRigidBody();
}
