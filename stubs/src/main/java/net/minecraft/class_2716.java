package net.minecraft;

/** Game stand-in: the remove-entities packet. */
public record class_2716(int[] method_11763) {
}
