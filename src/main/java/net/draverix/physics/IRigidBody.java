/*
 * Gives access to an object's physics body as an untyped Object.
 */
package net.draverix.physics;

public interface IRigidBody {
	Object getRigidBody();
}
