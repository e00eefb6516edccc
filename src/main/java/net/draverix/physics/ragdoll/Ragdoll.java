package net.draverix.physics.ragdoll;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.PhysicsEntity;

/** The bodies that a blockified entity broke into, and how long they have lived, in seconds. */
public class Ragdoll {
	public final List<PhysicsEntity> parts = new ArrayList<>();
	public double age;
}
