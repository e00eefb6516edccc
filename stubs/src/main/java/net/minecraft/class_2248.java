package net.minecraft;

/** Game stand-in: block. */
public class class_2248 {
	public final String id;
	public final boolean air;
	public final boolean collides;
	public final class_2464 renderShape;
	public final boolean entityBlock;
	private final class_2680 defaultState;

	public class_2248(String id, boolean air, boolean collides, class_2464 renderShape, boolean entityBlock) {
		this.id = id;
		this.air = air;
		this.collides = collides;
		this.renderShape = renderShape;
		this.entityBlock = entityBlock;
		// The default state holds no property values; the game's sets every declared one.
		this.defaultState = new class_2680(this, java.util.Map.of());
	}

	public class_2680 method_9564() { return defaultState; }
	public boolean method_26161() { return entityBlock; }

	@Override
	public String toString() { return id; }
}
