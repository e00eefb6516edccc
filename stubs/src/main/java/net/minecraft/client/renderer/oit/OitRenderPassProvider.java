package net.minecraft.client.renderer.oit;

/** Game stand-in: order-independent transparency passes. */
public class OitRenderPassProvider {
	public record Parameters() {
	}
}
