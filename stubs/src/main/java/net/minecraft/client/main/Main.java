package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Set;

import net.draverix.physics.PhysicsMod;
import net.minecraft.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

/** Game stand-in: its start, joining a level with a stone floor at y 63 from -8 to 23 in x and z. */
public class Main {
	public static final class_5321<class_1937> OVERWORLD = new class_5321<>(new class_2960("minecraft:overworld"));

	/**
	 * Opens a hidden window, builds the two mods and a level, then returns, where the game's main
	 * runs its own loop.
	 */
	public static Minecraft start() throws ReflectiveOperationException {
		if (!GLFW.glfwInit()) {
			throw new IllegalStateException("no display for a window");
		}
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		GLFW.glfwMakeContextCurrent(GLFW.glfwCreateWindow(320, 240, "game", 0, 0));
		GL.createCapabilities();
		RenderSystem.initRenderThread();
		// Constructs these two entry classes directly and records their @Mod ids, in place of the
		// mod loader's scan.
		for (String name : new String[] {"net.draverix.physics.StarterClient", "org.eldevex.generated.com_github_llamalad7_mixinextras_BPVkG.Entrypoint_com_github_llamalad7_mixinextras"}) {
			Class<?> mod = Class.forName(name);
			ModList.get().ids.add(mod.getAnnotation(Mod.class).value());
			mod.getConstructor().newInstance();
		}
		Minecraft client = new Minecraft();
		ClientLevel level = new ClientLevel(OVERWORLD);
		for (int i = 0; i < 32 * 32; i++) {
			level.method_8501(new class_2338(i % 32 - 8, 63, i / 32 - 8), class_2246.field_10340.method_9564());
		}
		client.connection = new class_634(client, level);
		client.connection.handleLogin(new class_2678(Set.of(OVERWORLD, new class_5321<>(new class_2960("minecraft:the_nether")))));
		return client;
	}

	/** Starts, lets a creeper die, renders two seconds and prints the bodies. */
	public static void main(String[] args) throws Exception {
		Minecraft client = start();
		class_1548 creeper = new class_1548(class_1299.field_6046, client.field_1687);
		creeper.pos = new class_243(8.5, 65, 12.5);
		creeper.die(new class_1282());
		for (int frame = 0; frame < 120; frame++, Thread.sleep(16)) {
			client.gameRenderer.render(0, System.nanoTime(), true);
		}
		System.out.println("mods " + ModList.get().ids);
		PhysicsMod.getInstance(client.field_1687).physicsWorld.entities.forEach(body -> System.out.println(body.type + " at " + body.getTransformation().getTranslation(new org.joml.Vector3d())));
	}
}
