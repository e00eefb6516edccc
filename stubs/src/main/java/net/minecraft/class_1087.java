package net.minecraft;

/** Game stand-in: baked model. */
public record class_1087(boolean method_4712, class_809 method_4709) {
}
