package net.minecraft;

/** Stand-in for the game's the forget-chunk packet. */
public record class_2666(int method_11487, int method_11485) {
}
