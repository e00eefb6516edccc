package net.draverix.config;

import java.util.Properties;

import net.minecraft.class_2248;

/** Each block's setting from config/draverix-blocks.properties; 3 turns its vanilla break particles off. */
public class ConfigBlocks {
	private static Properties settings = new Properties();

	public static void load() {
		settings = ConfigClient.read("draverix-blocks.properties");
	}

	public static int getBlockSetting(class_2248 block) {
		return Integer.parseInt(settings.getProperty(block.toString(), "1").trim());
	}
}
