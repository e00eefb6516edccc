package net.minecraft;

/** Game stand-in: banner pattern. */
public class class_2582 {
}
