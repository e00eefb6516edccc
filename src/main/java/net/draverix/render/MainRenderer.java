/*
 * Gathers what is to be drawn each frame into three lists and replays them into render passes.
 * beginLevelRender empties the lists. The prepare methods append the physics world's entities, the
 * always-fetched cloth simulations and MobFireRenderCollector's burning entries, and the render
 * methods hand each element to RenderPass.draw. Only beginLevelRender and destroy clear the lists,
 * so a frame that skips beginLevelRender draws the previous frame's elements again. The matrix
 * setters copy into Matrix4f fields this class owns, so the getters return the same objects on
 * every call.
 */
package net.draverix.render;

import com.mojang.renderpearl.api.commands.RenderPass;

import java.util.ArrayList;
import java.util.List;

import net.draverix.physics.PhysicsMod;
import net.draverix.physics.smoke.fire.MobFireRenderCollector;
import net.minecraft.class_243;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;

import org.joml.Matrix4f;
import org.joml.Vector3d;

/** Keeps each frame's camera and matrices, and draws what the level's physics world holds. */
public class MainRenderer {
	/**
	 * JOML's no-argument Matrix4f is the identity; this one instance is shared and mutable.
	 */
	public static final Matrix4f IDENTITY_4_BY_4 = new Matrix4f();

	private final Matrix4f storedViewMatrix = new Matrix4f();
	private final Matrix4f storedProjectionMatrix = new Matrix4f();
	/**
	 * Holds projection times view; only setViewAndProjectionMatrix writes it, not the two store
	 * methods.
	 */
	private final Matrix4f viewProjectionMatrix = new Matrix4f();
	private final Vector3d cameraPosition = new Vector3d();
	private final List<Object> bodies = new ArrayList<>();
	private final List<Object> staticCloth = new ArrayList<>();
	private final List<Object> smoke = new ArrayList<>();
	/** Set in an Iris shadow pass, so the bodies go through its entity pipeline. */
	public boolean entityPipeline;
	public boolean destroyed;

	public void beginLevelRender() {
		bodies.clear();
		staticCloth.clear();
		smoke.clear();
		entityPipeline = false;
	}

	public void storeViewMatrix(Matrix4f view) {
		storedViewMatrix.set(view);
	}

	public void storeProjectionMatrix(Matrix4f projection) {
		storedProjectionMatrix.set(projection);
	}

	public Matrix4f getStoredViewMatrix() {
		return storedViewMatrix;
	}

	public Matrix4f getStoredProjectionMatrix() {
		return storedProjectionMatrix;
	}

	public void setCameraPosition(class_243 position) {
		cameraPosition.set(position.x(), position.y(), position.z());
	}

	public void setViewAndProjectionMatrix(Matrix4f view, Matrix4f projection) {
		// JOML writes projection × view into the destination and leaves projection unchanged, so
		// view acts on a point first.
		projection.mul(view, viewProjectionMatrix);
	}

	public Matrix4f getViewProjectionMatrix() {
		return viewProjectionMatrix;
	}

	public void prepareMainRendering(ClientLevel level, ChunkSectionLayer layer) {
		if (level != null) {
			// The layer argument is unused, and each call appends the whole entity list again.
			bodies.addAll(PhysicsMod.getInstance(level).physicsWorld.entities);
		}
	}

	/** The cloth that no banner draws itself. */
	public void prepareStaticCloth(ClientLevel level) {
		if (level != null) {
			PhysicsMod.getInstance(level).physicsWorld.simulations.stream().filter(cloth -> cloth.alwaysFetchInstantly).forEach(staticCloth::add);
		}
	}

	/** No ocean is simulated: nothing to prepare. */
	public void prepareOcean(ClientLevel level, ChunkSectionLayer layer) {
	}

	/** No liquid is simulated: nothing to prepare. */
	public void prepareLiquids(ClientLevel level, ChunkSectionLayer layer) {
	}

	public void renderAll(ClientLevel level, ChunkSectionLayer layer, RenderPass renderPass) {
		bodies.forEach(renderPass::draw);
	}

	public void renderStaticCloth(ClientLevel level, RenderPass renderPass) {
		staticCloth.forEach(renderPass::draw);
	}

	/** Draws with the entities the banners queued for OptiFine. */
	public void renderDynamicCloth(ClientLevel level, Matrix4f pose, SubmitNodeCollector collector) {
		// Submitting and then clearing hands each queued entry to one collector; entries queued
		// after this call wait for the next one.
		PhysicsMod.optifineClothCompat.forEach(collector::submit);
		PhysicsMod.optifineClothCompat.clear();
	}

	public void prepareVolumetricSmoke(ClientLevel level, Matrix4f projection) {
		smoke.addAll(MobFireRenderCollector.burning);
	}

	public void renderVolumetricSmoke(RenderPass renderPass) {
		smoke.forEach(renderPass::draw);
	}

	public void destroy() {
		beginLevelRender();
		destroyed = true;
	}
}
