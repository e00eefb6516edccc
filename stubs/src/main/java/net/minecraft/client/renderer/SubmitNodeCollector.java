package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's submit node collector. */
public class SubmitNodeCollector {
	public final List<Object> submitted = new ArrayList<>();

	public void submit(Object drawable) { submitted.add(drawable); }
}
