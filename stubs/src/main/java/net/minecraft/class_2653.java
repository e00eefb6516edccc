package net.minecraft;

/** Stand-in for the game's the container slot packet. */
public record class_2653(int slot) {
}
