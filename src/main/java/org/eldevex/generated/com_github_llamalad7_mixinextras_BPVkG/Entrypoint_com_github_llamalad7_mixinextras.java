/*
 * Declares an empty Forge mod entry point, so Forge registers this mod id.
 */
package org.eldevex.generated.com_github_llamalad7_mixinextras_BPVkG;

import net.minecraftforge.fml.common.Mod;

@Mod(value = "com_github_llamalad7_mixinextras")
public class Entrypoint_com_github_llamalad7_mixinextras {}
