package net.minecraft;

/** Game stand-in: resource manager. */
public interface class_3300 {
}
