package net.minecraft;

import org.joml.Quaternionf;

/** Game stand-in: quaternion. */
public class class_1158 extends Quaternionf {
}
