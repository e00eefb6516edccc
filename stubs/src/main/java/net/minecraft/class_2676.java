package net.minecraft;

/** Stand-in for the game's the light update packet. */
public record class_2676(int method_11558, int method_11554) {
}
