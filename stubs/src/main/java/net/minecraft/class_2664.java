package net.minecraft;

/** Game stand-in: the explosion packet. */
public record class_2664(float method_11476, double method_11475, double method_11477, double method_11478) {
}
