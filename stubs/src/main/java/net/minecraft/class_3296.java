package net.minecraft;

/** Stand-in for the game's reloadable resource manager. */
public class class_3296 implements class_3300 {
}
