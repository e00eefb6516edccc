package net.minecraft;

import java.util.*;

/** Game stand-in: client level. */
public class class_638 extends class_1937 {
	public final Map<Integer, class_1297> entities = new LinkedHashMap<>();
	private int nextId;
	private final class_631 chunkCache = new class_631(this);

	public class_638(class_5321<class_1937> dimension) { super(dimension); }

	public class_1297 method_8469(int id) { return entities.get(id); }
	public Iterable<class_1297> method_18112() { return entities.values(); }
	public class_631 method_2935() { return chunkCache; }

	/** Adds an entity under the next id and returns that id. */
	public int addEntity(class_1297 entity) {
		entities.put(nextId, entity);
		return nextId++;
	}
}
