package net.minecraft;

/** Stand-in for the game's vertex consumer. */
public interface class_4588 {
}
