package net.minecraft;

/** Game stand-in: the forget-chunk packet. */
public record class_2666(int method_11487, int method_11485) {
}
