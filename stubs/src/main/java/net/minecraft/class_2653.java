package net.minecraft;

/** Game stand-in: the container slot packet. */
public record class_2653(int slot) {
}
