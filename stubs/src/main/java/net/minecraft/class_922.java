package net.minecraft;

/** Game stand-in: living entity renderer. */
public class class_922<T extends class_1309> extends class_897<T> {
	private final class_583 model;

	public class_922(class_898 dispatcher, class_583 model) {
		super(dispatcher);
		this.model = model;
	}

	public class_583 method_4038() { return model; }
}
