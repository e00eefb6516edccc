/*
 * Runs the mod's hooks inside one started game. frame moves a nanosecond clock forward and
 * renders, and each test changes state through packets, block edits, config files or static flags,
 * then asserts on what the physics world, the renderers or the particle lists hold. All tests
 * share the level and its physics world, so assertions compare with counts taken first or use the
 * last added element.
 */
package net.draverix;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.renderpearl.api.commands.RenderPass;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.draverix.config.ConfigClient;
import net.draverix.minecraft.*;
import net.draverix.physics.*;
import net.draverix.physics.ragdoll.Ragdoll;
import net.draverix.physics.verlet.VerletSimulation;
import net.minecraft.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraftforge.fml.ModList;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.lwjgl.opengl.GL11;

/** Each hook of the mod, started as the game starts it. */
class PhysicsModTest {
	static Minecraft mc;
	static class_638 level;
	static long now;

	@BeforeAll
	static void startGame() throws Exception {
		mc = mc != null ? mc : Main.start();
		level = mc.field_1687;
	}

	static void frame(double seconds) {
		// frame(5) adds 5,000,000,000 ns to now and then renders at that time.
		mc.gameRenderer.render(0, now += (long) (seconds * 1e9), true);
	}

	static PhysicsWorld world() {
		// A false JUnit assumption skips the test rather than failing it, so tests that call this
		// do not run off x86_64.
		Assumptions.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64"), "PhysX natives are x86_64 only");
		return PhysicsMod.getInstance(level).physicsWorld;
	}

	static int spawn(class_1297 entity, double x, double y, double z) {
		entity.pos = new class_243(x, y, z);
		return level.addEntity(entity);
	}

	static PhysicsEntity body(double x, double y, double z) {
		PhysicsEntity entity = new PhysicsEntity(PhysicsEntity.Type.PARTICLE, null);
		entity.getTransformation().translation(x, y, z);
		world().addBlockParticle(entity);
		return entity;
	}

	static <T> T last(List<T> list) {
		return list.get(list.size() - 1);
	}

	static void config(String file, String text) throws Exception {
		Files.writeString(Path.of("config", file), text);
		// The settings are read while the file is present; it is deleted before any later
		// StarterClient is built.
		new StarterClient();
		Files.delete(Path.of("config", file));
	}

	static void offRenderThread(Runnable action) throws Exception {
		// The action runs on another thread, so render-thread checks fail for it; an exception it
		// throws does not reach the test.
		Thread thread = new Thread(action);
		thread.start();
		thread.join();
	}

	@Test
	void modStart() throws Exception {
		// iris is listed only during construction, yet iris() is asserted true afterwards, so its
		// result must be kept from construction.
		ModList.get().ids.add("iris");
		config("draverix-client.properties", "bannerPhysicsRange=5");
		ModList.get().ids.remove("iris");
		assertTrue(ModList.get().ids.containsAll(Set.of("draverix", "com_github_llamalad7_mixinextras")) && StarterClient.iris() && ConfigClient.bannerPhysicsRange == 5);
		ConfigClient.bannerPhysicsRange = 32;
		new StarterClient();
	}

	@Test
	void partPose() {
		class_630 part = new class_630(1, 2, 3);
		part.field_3674 = 6;
		PartPose pose = new PartPose(part);
		// writeTo must restore the values PartPose took before the -1 writes: field_3657 1 and
		// field_3674 6.
		part.field_3657 = part.field_3674 = -1;
		pose.writeTo(part);
		assertTrue(part.field_3657 == 1 && part.field_3656 == 2 && part.field_3674 == 6);
	}

	@Test
	void explosion() throws Exception {
		PhysicsEntity near = body(2.5, 64.5, 0.5), far = body(12.5, 64.5, 0.5);
		// Handled off the render thread, the packet is expected to queue no explosion.
		offRenderThread(() -> mc.connection.handleExplosion(new class_2664(4, 0.5, 64.5, 0.5)));
		assertTrue(PhysicsMod.getInstance(level).explosions.isEmpty());
		// On this thread, after a 0.05 s frame, the body 2 blocks from the centre must pass x 2.55
		// and the one 12 away must stay within 0.001.
		mc.connection.handleExplosion(new class_2664(4, 0.5, 64.5, 0.5));
		frame(0.05);
		assertTrue(near.getTransformation().m30() > 2.55 && Math.abs(far.getTransformation().m30() - 12.5) < 1e-3);
	}

	@Test
	void removedEntities() {
		int ragdolls = world().ragdolls.size();
		class_1299<?> creeper = class_1299.field_6046, zombie = new class_1299<>("minecraft:zombie", 0.6, 1.9);
		// Two class_1548, a class_1309 and the literal id 9999 are removed, and then, with
		// pvpServerCompatibility on, another class_1309; only two new ragdolls are expected from
		// all of this.
		mc.connection.handleRemoveEntity(new class_2716(new int[] {spawn(new class_1548(creeper, level), 8.5, 64, 30), spawn(new class_1548(creeper, level), 8.5, 64, 48.5), spawn(new class_1309(zombie, level), 4.5, 64, 4.5), 9999}));
		ConfigClient.pvpServerCompatibility = true;
		mc.connection.handleRemoveEntity(new class_2716(new int[] {spawn(new class_1309(zombie, level), 4.5, 64, 4.5)}));
		ConfigClient.pvpServerCompatibility = false;
		assertEquals(ragdolls + 2, world().ragdolls.size());
	}

	@Test
	void light() {
		PhysicsEntity entity = body(40.5, 80.5, 40.5);
		// The block placed at y 90 is 10 above the body's block 80, so the body's light is
		// expected to be one below 15.
		level.method_8501(new class_2338(40, 90, 40), class_2246.field_10340.method_9564());
		mc.connection.handleLightUpdatePacked(new class_2676(2, 2));
		frame(0.016);
		assertEquals(14, entity.light);
	}

	@Test
	void gravityPerDimension() throws Exception {
		Path file = Path.of("config/draverix-client.properties");
		class_5321<class_1937> end = new class_5321<>(new class_2960("minecraft:the_end"));
		// The login must write the_end's default gravity, with the colon escaped as in properties
		// keys; once the file is deleted, a second login must not write it again.
		mc.connection.handleLogin(new class_2678(Set.of(end)));
		assertTrue(Files.readString(file).contains("gravity.minecraft\\:the_end=0.0 -9.81 0.0 1.0") && ConfigClient.getGravity(end.method_29177()).y == -9.81);
		Files.delete(file);
		mc.connection.handleLogin(new class_2678(Set.of(end)));
		assertFalse(Files.exists(file));
	}

	@Test
	void thrownItemRenderers() {
		class_3857 egg = new class_3857(class_1299.field_6144, level, new class_1799(new class_1792("minecraft:egg"), 1));
		var renderer = (class_897<class_1297>) mc.entityRenderDispatcher.method_3953(egg);
		renderer.method_3936(egg, 0, 0, new class_4587(), null, 15);
		assertTrue(renderer instanceof EggItemRenderer && renderer == PhysicsMod.renderers.get(class_1299.field_6144) && last(mc.itemRenderer.draws).stack() == egg.method_7495());
		assertTrue(PhysicsMod.renderers.containsKey(class_1299.field_6097) && PhysicsMod.renderers.get(class_1299.field_6097) == null);
	}

	@Test
	void frameStep() throws Exception {
		Ragdoll ragdoll = new Ragdoll();
		ragdoll.parts.add(body(-4.5, 64.5, -4.5));
		world().ragdolls.add(ragdoll);
		// At speed 2 the 0.1 s frame ages the ragdoll 0.2 s; expecting exactly 0.2 means the 5 s
		// frame that follows adds nothing.
		ConfigClient.playbackSpeed = 2;
		frame(0.1);
		frame(5);
		ConfigClient.playbackSpeed = 1;
		assertEquals(0.2, ragdoll.age, 1e-9);
		// At RAGDOLL_LIFETIME the ragdoll must be removed within the next frames, and the
		// PhysicsMod of the separate level must leave getInstances.
		ragdoll.age = PhysicsWorld.RAGDOLL_LIFETIME;
		PhysicsMod other = PhysicsMod.getInstance(new ClientLevel(Main.OVERWORLD));
		class_1657 player = new class_1657(class_1299.field_6097, level);
		spawn(player, 0.5, 64, 0.5);
		frame(0.016);
		int ragdolls = world().ragdolls.size();
		// The count must equal the one taken before health reaches 0, even though the expired
		// ragdoll is gone.
		player.health = 0;
		frame(0.016);
		frame(0.016);
		assertTrue(world().ragdolls.size() == ragdolls && !world().ragdolls.contains(ragdoll) && !PhysicsMod.getInstances().containsValue(other));
	}

	@Test
	void vines() {
		world();
		frame(0.016);
		for (int y = 66; y < 69; y++) {
			level.method_8501(new class_2338(3, y, 30), class_2246.field_10597.method_9564());
		}
		mc.field_1724.pos = new class_243(8.5, 64, 20.5);
		frame(0.016);
		VerletSimulation rope = last(world().simulations);
		level.method_8501(new class_2338(5, 67, 30), class_2246.field_10597.method_9564());
		// Both positions give chunk x 0 and z 1 (x>>4, z>>4); the assertion expects the same rope,
		// still last with 4 points, after the block at x 5 is placed.
		mc.field_1724.pos = new class_243(9.5, 64, 20.5);
		frame(0.016);
		mc.field_1724.pos = new class_243(8.5, 64, 8.5);
		assertTrue(rope.points.size() == 4 && rope == last(world().simulations));
	}

	@Test
	void blockChanges() {
		class_2338 pos = new class_2338(-6, 64, 10);
		int bodies = world().entities.size();
		// Setting field_10340 with true and then field_10124 with false is expected to add 8
		// bodies after one frame.
		level.method_8500(pos).setBlockState(pos, class_2246.field_10340.method_9564(), true);
		level.method_8500(pos).setBlockState(pos, class_2246.field_10124.method_9564(), false);
		frame(0.016);
		assertTrue(world().entities.size() == bodies + 8 && last(world().entities).models.get(0).texture != null);
	}

	@Test
	void dyingMob() throws Exception {
		PhysicsWorld world = world();
		class_1548 creeper = new class_1548(class_1299.field_6046, level);
		spawn(creeper, 14.5, 65, 14.5);
		creeper.die(new class_1282());
		Ragdoll ragdoll = last(world.ragdolls);
		for (int i = 0; i < 180; i++) {
			// 180 frames of 1/60 s make 3 s; each part must then be still within 0.001 and above
			// 64.
			frame(1 / 60.0);
		}
		for (PhysicsEntity part : ragdoll.parts) {
			assertTrue(Math.abs(part.getTransformation().m31() - part.getOldTransformation().m31()) < 1e-3 && part.getTransformation().m31() > 64);
		}
		// The file's settings stay loaded until the next StarterClient, so this creeper, set to 0,
		// is expected to add no ragdoll.
		config("draverix-mobs.properties", "minecraft\\:creeper=0");
		new class_1548(class_1299.field_6046, level).die(new class_1282());
		new StarterClient();
		assertTrue(ragdoll.parts.size() == 6 && ragdoll == last(world.ragdolls));
	}

	@Test
	void leavingALevel() {
		world();
		mc.clearLevel(null);
		assertTrue(PhysicsMod.getInstances().isEmpty());
		mc.connection.handleLogin(new class_2678(Set.of()));
	}

	@Test
	void breakAndCrackParticles() throws Exception {
		// With both ids set to 3, only the air break must reach the particle engine, and with
		// minecraftBlockBreakParticles false the field_10219 break must add nothing.
		config("draverix-blocks.properties", "minecraft\\:stone=3\nminecraft\\:air=3");
		mc.particleEngine.particles.clear();
		for (class_2248 block : new class_2248[] {class_2246.field_10340, class_2246.field_10124}) {
			mc.particleEngine.destroy(null, block.method_9564());
		}
		config("draverix-client.properties", "minecraftBlockBreakParticles=false");
		mc.particleEngine.destroy(null, class_2246.field_10219.method_9564());
		new StarterClient();
		assertEquals(List.of("break minecraft:air"), mc.particleEngine.particles);
		world();
		// A crack at block y 63 must start a body at 64.1.
		mc.particleEngine.crack(new class_2338(20, 63, 20), class_2350.field_11036);
		PhysicsEntity particle = last(world().entities);
		assertEquals(64.1, particle.getTransformation().m31(), 1e-6);
		frame(0.05);
		mc.particleEngine.particles.clear();
		// After a 0.05 s frame, a crack at y 64 must push that body above 64.15 and add one
		// particle.
		mc.particleEngine.crack(new class_2338(20, 64, 20), class_2350.field_11036);
		assertTrue(particle.getTransformation().m31() > 64.15 && mc.particleEngine.particles.size() == 1);
	}

	@Test
	void textureManager() throws Exception {
		PhysicsMod.whiteTexture = null;
		// Off the render thread whiteTexture must stay null; on it, the manager must create a GL
		// texture.
		offRenderThread(() -> new class_1060(null));
		assertNull(PhysicsMod.whiteTexture);
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// stderr is captured around a glEnable call and must then contain GL_INVALID_ENUM.
		System.setErr(new PrintStream(out, true));
		new class_1060(null);
		GL11.glEnable(0x7FFF);
		System.setErr(err);
		assertTrue(GL11.glIsTexture(PhysicsMod.whiteTexture.getID()) && out.toString().contains("GL_INVALID_ENUM"));
	}

	@Test
	void banners() {
		class_2573 banner = new class_2573(level, new class_2338(4, 64, 4));
		level.method_8501(banner.method_11016(), new class_2680(new class_2215("minecraft:white_banner"), Map.of(class_2215.field_9924, 4)));
		class_823 renderer = new class_823();
		Runnable draw = () -> renderer.method_3546(banner, 0, new class_4587(), null, 15, 0);
		int flat = class_823.flatDraws, simulations = world().simulations.size();
		for (int i = 0; i < 30; i++) {
			draw.run();
			// Point 65 is lifted 0.5 in the first of the 30 frames only.
			last(world().simulations).points.get(65).position.y += i == 0 ? 0.5 : 0;
			frame(1 / 60.0);
		}
		VerletSimulation cloth = last(world().simulations);
		// Point 0 must stay at 65.5 + 1/3, and point 65 must fall below 64.4.
		assertTrue(world().simulations.size() == simulations + 1 && cloth.points.get(0).position.y == 65.5 + 1 / 3.0 && cloth.points.get(65).position.y < 64.4);
		cloth.destroyed = true;
		// Drawing after destruction must make a new simulation, and a banner with a null level
		// must be drawn flat, adding one to flatDraws.
		draw.run();
		renderer.method_3546(new class_2573(null, banner.method_11016()), 0, new class_4587(), null, 15, 0);
		assertTrue(cloth != last(world().simulations) && class_823.flatDraws == flat + 1);
	}

	@Test
	void itemPhysics() {
		class_1542 item = new class_1542(level, new class_1799(new class_1792("minecraft:stick"), 20));
		item.onGround = true;
		item.field_6017 = 1;
		// For a grounded item with field_6017 1, the pose of draw 2 must have m11 1 without item
		// physics and 0 with it, and field_6017 must end at 0.
		for (boolean physics : new boolean[] {false, true}) {
			ConfigClient.itemPhysics = physics;
			mc.itemRenderer.draws.clear();
			((class_916) mc.entityRenderDispatcher.method_3953(item)).method_3936(item, 0, 0, new class_4587(), null, 15);
			assertEquals(physics ? 0 : 1, mc.itemRenderer.draws.get(2).pose().m11(), 1e-5);
		}
		assertEquals(0, item.field_6017);
	}

	@Test
	void levelRendering() {
		PhysicsEntity particle = body(-2.5, 64.5, -2.5);
		class_1309 burning = new class_1309(class_1299.field_6046, level);
		burning.onFire = true;
		spawn(burning, 10.5, 64, 10.5);
		for (boolean sodium : new boolean[] {false, true}) {
			StarterClient.sodium = sodium;
			RenderPass.OPENED.clear();
			frame(0.016);
			List<Object> main = RenderPass.OPENED.get(0).draws;
			// For both sodium values, the body must be drawn once and after
			// ChunkSectionLayer.CUTOUT, and the burning entity must be drawn in the second pass.
			assertTrue(main.lastIndexOf(particle) == main.indexOf(particle) && main.indexOf(particle) > main.indexOf(ChunkSectionLayer.CUTOUT) && RenderPass.OPENED.get(1).draws.contains(burning));
		}
		// Expected: a 70 degree, 16:9 perspective from 0.05 to 1000, rotated 0.3 rad about x.
		assertTrue(world().getSnowWorld().viewProjection.equals(new Matrix4f().perspective((float) Math.toRadians(70), 16F / 9F, 0.05F, 1000F).rotateX(0.3F), 1e-6F));
		StarterClient.optifabric = net.optifine.Config.shaders = true;
		RenderPass.OPENED.clear();
		frame(0.016);
		assertEquals(1, RenderPass.OPENED.size());
		StarterClient.optifabric = net.optifine.Config.shaders = StarterClient.sodium = false;
		mc.levelRenderer.close();
		assertTrue(((LevelRendererAccessor) mc.levelRenderer).physicsmod$getMainRenderer().destroyed);
	}
}
