package net.minecraft;

/** Game stand-in: vertex consumer. */
public interface class_4588 {
}
