package net.minecraft;

/** Stand-in for the game's font. */
public class class_327 {
}
