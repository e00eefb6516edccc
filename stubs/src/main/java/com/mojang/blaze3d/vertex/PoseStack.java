package com.mojang.blaze3d.vertex;

import net.minecraft.class_4587;

/** Game stand-in: pose stack under its named mapping. */
public class PoseStack extends class_4587 {
}
