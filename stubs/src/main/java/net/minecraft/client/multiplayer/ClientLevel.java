package net.minecraft.client.multiplayer;

import net.minecraft.*;

/** Game stand-in: client level under its named mapping. */
public class ClientLevel extends class_638 {
	public ClientLevel(class_5321<class_1937> dimension) { super(dimension); }
}
