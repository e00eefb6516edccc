package net.minecraftforge.fml;

import java.util.*;

/** Stand-in for the mod loader's list of loaded mods. */
public class ModList {
	private static final ModList INSTANCE = new ModList();
	public final Set<String> ids = new LinkedHashSet<>();

	public static ModList get() { return INSTANCE; }

	public boolean isLoaded(String id) { return ids.contains(id); }
}
