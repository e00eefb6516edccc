package com.mojang.datafixers.util;

/** Stand-in for the game's data-fixer pair. */
public record Pair<F, S>(F first, S second) {
}
