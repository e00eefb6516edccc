package net.draverix.physics.smoke.fire;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/** The burning mobs near the camera in this frame, for the fire and smoke pass. */
public class MobFireRenderCollector {
	public static final double RANGE = 64.0;
	public static final List<class_1309> burning = new ArrayList<>();

	public static void beginFrame(class_243 cameraPos) {
		burning.clear();
		ClientLevel level = Minecraft.getInstance().levelExtractor.level;
		if (level != null) {
			for (class_1297 entity : level.method_18112()) {
				if (entity instanceof class_1309 mob && mob.method_5809() && mob.method_19538().method_1022(cameraPos) < RANGE) {
					burning.add(mob);
				}
			}
		}
	}
}
