package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for the game's quaternion. */
public class class_1158 extends Quaternionf {
}
