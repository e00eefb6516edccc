package net.minecraft;

/** Stand-in for the game's baked model. */
public record class_1087(boolean method_4712, class_809 method_4709) {
}
