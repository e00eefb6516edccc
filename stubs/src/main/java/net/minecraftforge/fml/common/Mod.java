package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Stand-in for the mod loader's mark on a mod's entry class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();
}
