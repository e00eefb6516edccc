package net.minecraft;

/** Game stand-in: voxel shape. */
public record class_265(class_238 method_1107) {
}
