package net.minecraft;

/** Game stand-in: block state property. */
public record class_2769<T extends Comparable<T>>(String name) {
}
