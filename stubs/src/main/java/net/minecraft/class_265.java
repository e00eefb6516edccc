package net.minecraft;

/** Stand-in for the game's voxel shape. */
public record class_265(class_238 method_1107) {
}
