package net.draverix.physics.ragdoll;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.PhysicsEntity;

/** The bodies of a blockified entity, and their age in seconds. */
public class Ragdoll {
	public final List<PhysicsEntity> parts = new ArrayList<>();
	public double age;
}
