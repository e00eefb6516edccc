package net.minecraft.client;

import net.minecraft.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;

/** Game stand-in: client under its named mapping. */
public class Minecraft extends class_310 {
	public final LevelExtractor levelExtractor = new LevelExtractor();
	public final LevelRenderer levelRenderer = new LevelRenderer();
	public final class_757 gameRenderer = new class_757();

	public static Minecraft getInstance() { return (Minecraft) method_1551(); }

	@Override
	public void setLevel(class_638 level) {
		super.setLevel(level);
		levelExtractor.level = (ClientLevel) level;
	}
}
