package net.minecraft;

/** Game stand-in: entity type. */
public record class_1299<T>(String id, double width, double height) {
	/**
	 * Records compare by id and size; the game's entity types compare by identity.
	 */
	public static final class_1299<class_1297> field_6068 = new class_1299<>("minecraft:snowball", 0.25, 0.25);
	public static final class_1299<class_1297> field_6082 = new class_1299<>("minecraft:ender_pearl", 0.25, 0.25);
	public static final class_1299<class_1297> field_6144 = new class_1299<>("minecraft:egg", 0.25, 0.25);
	public static final class_1299<class_1657> field_6097 = new class_1299<>("minecraft:player", 0.6, 1.8);
	public static final class_1299<class_1548> field_6046 = new class_1299<>("minecraft:creeper", 0.6, 1.7);
	public static final class_1299<class_1542> field_6052 = new class_1299<>("minecraft:item", 0.25, 0.25);

	@Override
	public String toString() { return id; }
}
