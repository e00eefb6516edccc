package net.draverix.config;

import java.util.Properties;

import net.minecraft.class_1309;

/** Each entity type's setting from config/draverix-mobs.properties; 0 keeps a mob from being blockified. */
public class ConfigMobs {
	private static Properties settings = new Properties();

	public static void load() {
		settings = ConfigClient.read("draverix-mobs.properties");
	}

	public static int getMobSetting(class_1309 entity) {
		return Integer.parseInt(settings.getProperty(entity.method_5864().toString(), "1").trim());
	}
}
