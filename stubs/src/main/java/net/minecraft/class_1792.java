package net.minecraft;

/** Game stand-in: item. */
public class class_1792 {
	private static int count;
	private final int rawId = count++;
	public final String id;

	public class_1792(String id) { this.id = id; }

	public static int method_7880(class_1792 item) { return item.rawId; }
}
