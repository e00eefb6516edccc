/*
 * A pending blast, its strength and centre, queued for the physics world.
 */
package net.draverix.physics;

import org.joml.Vector3d;

public class Explosion {
	public float strength;
	public Vector3d position;
}
