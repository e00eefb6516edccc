package net.minecraft;

/** Game stand-in: registry key. */
public record class_5321<T>(class_2960 method_29177) {
}
