package net.draverix.physics.vines;

import net.draverix.physics.PhysicsMod;

/** The vines of a level's loaded chunks, each with a rope simulation. */
public interface VineLoader {
	/** Rescans the vines around VineHelper.playerPos. */
	void chunkPosChanged();

	void setPhysicsMod(PhysicsMod physicsMod);
}
