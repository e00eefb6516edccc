package net.minecraft;

/** Game stand-in: reloadable resource manager. */
public class class_3296 implements class_3300 {
}
