package net.minecraft;

/** Stand-in for the game's banner pattern. */
public class class_2582 {
}
