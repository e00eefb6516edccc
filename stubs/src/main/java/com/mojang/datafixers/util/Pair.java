package com.mojang.datafixers.util;

/** Game stand-in: data-fixer pair. */
public record Pair<F, S>(F first, S second) {
}
