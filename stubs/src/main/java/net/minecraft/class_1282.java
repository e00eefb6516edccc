package net.minecraft;

/** Game stand-in: damage source. */
public class class_1282 {
}
