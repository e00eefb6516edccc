package net.draverix.config;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.class_2960;

import org.joml.Vector3d;

/**
 * The client settings of config/draverix-client.properties: a key per public setting, and per dimension a
 * "gravity.<id>" key of gravity x, y, z and buoyancy.
 */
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
	private static final double[] DEFAULT_GRAVITY_BUOYANCY = {0.0, -9.81, 0.0, 1.0};
	private static final Map<String, double[]> gravityBuoyancy = new TreeMap<>();

	public static boolean hasItemPhysics() {
		return itemPhysics;
	}

	/** Gives a dimension without an entry the default one; true when it did. */
	public static boolean addGravityBuoyancyEntry(class_2960 dimension) {
		return gravityBuoyancy.putIfAbsent(dimension.toString(), DEFAULT_GRAVITY_BUOYANCY.clone()) == null;
	}

	public static Vector3d getGravity(class_2960 dimension) {
		double[] entry = gravityBuoyancy.getOrDefault(dimension.toString(), DEFAULT_GRAVITY_BUOYANCY);
		return new Vector3d(entry[0], entry[1], entry[2]);
	}

	public static void load() {
		Properties properties = read(FILE);
		try {
			for (Field field : ConfigClient.class.getFields()) {
				String value = properties.getProperty(field.getName());
				if (value != null) {
					field.set(null, field.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : (Object) Double.parseDouble(value));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		gravityBuoyancy.clear();
		for (String key : properties.stringPropertyNames()) {
			if (key.startsWith("gravity.")) {
				String[] values = properties.getProperty(key).trim().split("\\s+");
				double[] entry = DEFAULT_GRAVITY_BUOYANCY.clone();
				for (int i = 0; i < Math.min(values.length, entry.length); i++) {
					entry[i] = Double.parseDouble(values[i]);
				}
				gravityBuoyancy.put(key.substring("gravity.".length()), entry);
			}
		}
	}

	public static void save() {
		Properties properties = new Properties();
		Path file = Path.of("config", FILE);
		try {
			for (Field field : ConfigClient.class.getFields()) {
				properties.setProperty(field.getName(), String.valueOf(field.get(null)));
			}
			gravityBuoyancy.forEach((dimension, e) -> properties.setProperty("gravity." + dimension, e[0] + " " + e[1] + " " + e[2] + " " + e[3]));
			Files.createDirectories(file.getParent());
			try (Writer out = Files.newBufferedWriter(file)) {
				properties.store(out, null);
			}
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
