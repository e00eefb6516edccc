package net.minecraft;

import java.util.Set;

/** Game stand-in: login packet. */
public record class_2678(Set<class_5321<class_1937>> method_29443) {
}
