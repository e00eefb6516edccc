package net.minecraft;

import java.util.List;

/** Stand-in for the game's entity model. */
public record class_583(List<class_630> parts) {
}
