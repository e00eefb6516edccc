package net.minecraft;

/** Stand-in for the game's the remove-entities packet. */
public record class_2716(int[] method_11763) {
}
