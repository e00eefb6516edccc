package net.minecraft;

/** Game stand-in: options. */
public class class_315 {
}
