package net.minecraft;

/** Stand-in for the game's dye colour. */
public class class_1767 {
}
