package net.minecraft;

/** Game stand-in: buffer source. */
public interface class_4597 {
}
