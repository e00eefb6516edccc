package net.minecraft.client.renderer.oit;

/** Stand-in for the game's order-independent transparency passes. */
public class OitRenderPassProvider {
	public record Parameters() {
	}
}
