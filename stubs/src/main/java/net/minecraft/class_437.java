package net.minecraft;

/** Game stand-in: screen. */
public class class_437 {
}
