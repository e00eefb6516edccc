package net.minecraft;

/** Game stand-in: the light update packet. */
public record class_2676(int method_11558, int method_11554) {
}
