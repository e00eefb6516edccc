package net.minecraft;

/** Game stand-in: font. */
public class class_327 {
}
