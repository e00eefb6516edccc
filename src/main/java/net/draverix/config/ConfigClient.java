/*
 * Holds the client settings as public static fields and keeps the loaded Properties for
 * per-dimension gravity lookups. load reads the file from config/ and copies each key that matches
 * a public field's name into that field, parsing a boolean for boolean fields and a double for the
 * rest. save writes every public field back into that same Properties object before storing it, so
 * gravity entries read or added earlier are written out too. Call load before getGravity, or every
 * dimension gets the default.
 */
package net.draverix.config;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.class_2960;

import org.joml.Vector3d;

/** The settings of config/draverix-client.properties, with a "gravity.<dimension>" entry of x, y, z and buoyancy. */
public class ConfigClient {
	public static boolean pvpServerCompatibility = false;
	public static boolean vinePhysics = true;
	public static boolean minecraftBlockBreakParticles = true;
	public static boolean crackPhysicsParticles = true;
	public static boolean bannerPhysics = true;
	public static double bannerPhysicsRange = 32.0;
	public static boolean itemPhysics = true;
	public static double playbackSpeed = 1.0;

	private static final String FILE = "draverix-client.properties";
	private static Properties properties = new Properties();

	public static boolean hasItemPhysics() {
		return itemPhysics;
	}

	/** Gives a dimension without an entry the default one; true when it did. */
	public static boolean addGravityBuoyancyEntry(class_2960 dimension) {
		// putIfAbsent returns the earlier value, so null means the key was new; it reaches the
		// file only on the next save.
		return properties.putIfAbsent("gravity." + dimension, "0.0 -9.81 0.0 1.0") == null;
	}

	public static Vector3d getGravity(class_2960 dimension) {
		// A missing entry gives 0 -9.81 0; only the first three tokens are read, so the fourth,
		// buoyancy, is ignored here, and an entry with fewer than three numbers throws.
		String[] entry = properties.getProperty("gravity." + dimension, "0 -9.81 0").trim().split("\\s+");
		return new Vector3d(Double.parseDouble(entry[0]), Double.parseDouble(entry[1]), Double.parseDouble(entry[2]));
	}

	public static void load() {
		properties = read(FILE);
		try {
			for (Field field : ConfigClient.class.getFields()) {
				String value = properties.getProperty(field.getName());
				if (value != null) {
					// A boolean field becomes false unless the text reads true in any case; an
					// unparsable double throws NumberFormatException, leaving the fields before it
					// already set.
					field.set(null, field.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : (Object) Double.parseDouble(value));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void save() {
		// createDirectories makes config/ when it is missing and returns its path, so the file
		// resolves inside it.
		try (Writer out = Files.newBufferedWriter(Files.createDirectories(Path.of("config")).resolve(FILE))) {
			for (Field field : ConfigClient.class.getFields()) {
				properties.setProperty(field.getName(), String.valueOf(field.get(null)));
			}
			properties.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A settings file of config/; a missing one reads as empty, so every key keeps its default. */
	static Properties read(String name) {
		Properties properties = new Properties();
		Path file = Path.of("config", name);
		if (Files.exists(file)) {
			try (Reader in = Files.newBufferedReader(file)) {
				properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return properties;
	}
}
