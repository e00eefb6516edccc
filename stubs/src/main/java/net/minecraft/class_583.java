package net.minecraft;

import java.util.List;

/** Game stand-in: entity model. */
public record class_583(List<class_630> parts) {
}
