package net.minecraft;

/** Game stand-in: client. */
public class class_310 {
	private static class_310 instance;
	public class_638 field_1687;
	public class_746 field_1724;
	public class_702 particleEngine;
	public class_634 connection;
	public final class_918 itemRenderer = new class_918();
	public final class_1060 textureManager = new class_1060(new class_3296());
	public final class_898 entityRenderDispatcher;
	private final class_776 blockRenderer = new class_776();
	private final class_324 blockColors = new class_324();

	public class_310() {
		instance = this;
		entityRenderDispatcher = new class_898(textureManager, itemRenderer, new class_3296(), new class_327(), new class_315());
	}

	public static class_310 method_1551() { return instance; }
	public float method_1534() { return 0.05F; }
	public class_776 method_1541() { return blockRenderer; }
	public class_324 method_1505() { return blockColors; }

	/** Joins a level: the player stands at its spawn (8, 64, 8) and the particle engine follows it. */
	public void setLevel(class_638 level) {
		field_1687 = level;
		field_1724 = level == null ? null : new class_746(level);
		particleEngine = level == null ? null : new class_702(level);
		if (level != null) {
			field_1724.pos = new class_243(8.5, 64, 8.5);
			level.addEntity(field_1724);
		}
	}

	/**
	 * Ignores the screen, which the game's client shows while it clears the level.
	 */
	public void clearLevel(class_437 screen) {
		setLevel(null);
	}
}
