package net.minecraft;

/** Game stand-in: dye colour. */
public class class_1767 {
}
