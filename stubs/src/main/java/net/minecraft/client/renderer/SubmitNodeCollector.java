package net.minecraft.client.renderer;

import java.util.*;

/** Game stand-in: submit node collector. */
public class SubmitNodeCollector {
	public final List<Object> submitted = new ArrayList<>();

	public void submit(Object drawable) { submitted.add(drawable); }
}
