package net.minecraft;

/** Game stand-in: client packet listener. */
public class class_634 {
	private final class_310 field_3690;
	private final class_638 field_3699;

	public class_634(class_310 client, class_638 level) {
		field_3690 = client;
		field_3699 = level;
	}

	public void handleLogin(class_2678 packet) {
		field_3690.setLevel(field_3699);
	}

	/**
	 * Does nothing, as do the three handlers below; the game's apply the packet.
	 */
	public void handleExplosion(class_2664 packet) {
	}

	public void handleRemoveEntity(class_2716 packet) {
		for (int id : packet.method_11763()) {
			field_3699.entities.remove(id);
		}
	}

	public void handleForgetLevelChunk(class_2666 packet) {
	}

	public void handleLightUpdatePacked(class_2676 packet) {
	}

	public void handleContainerSetSlot(class_2653 packet) {
	}
}
