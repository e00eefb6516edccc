package net.minecraft.client.renderer;

import com.mojang.blaze3d.framegraph.FrameGraphBuilder;
import com.mojang.blaze3d.resource.GraphicsResourceAllocator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.mojang.renderpearl.api.commands.RenderPass;

import java.util.*;

import net.minecraft.client.renderer.chunk.*;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher.PreparedFrame;
import net.minecraft.client.renderer.oit.OitStage;
import net.minecraft.client.renderer.state.level.*;

import org.joml.Matrix4fc;
import org.joml.Vector4f;

/** Game stand-in: level renderer. */
public class LevelRenderer {
	private final LevelRenderState levelRenderState = new LevelRenderState();
	public final SubmitNodeCollector submitNodeStorage = new SubmitNodeCollector();

	/**
	 * Uses only cameraState; chunk preparation returns an empty set and entity submission does
	 * nothing, unlike the game's renderer.
	 */
	public void render(GraphicsResourceAllocator allocator, boolean renderOutline, CameraRenderState cameraState, GpuBufferSlice fog, Vector4f shadowMapOrigin, boolean blockOutline, boolean targetsOnly) {
		levelRenderState.cameraRenderState = cameraState;
		ChunkSectionsToRender chunks = prepareChunkRenders(cameraState.viewRotationMatrix, false);
		submitEntities(new PoseStack(), levelRenderState, submitNodeStorage);
		PreparedFrame frame = new PreparedFrame();
		addMainPass(new FrameGraphBuilder(), frame, fog, chunks, false);
		executeOutline(frame);
	}

	private ChunkSectionsToRender prepareChunkRenders(Matrix4fc modelView, boolean translucentOrder) { return new ChunkSectionsToRender(); }
	private ChunkSectionsToRender prepareChunkRendersIndirect(Matrix4fc modelView, boolean translucentOrder) { return new ChunkSectionsToRender(); }
	private void submitEntities(PoseStack pose, LevelRenderState state, SubmitNodeCollector collector) { }

	/**
	 * Ignores the graph and opens one pass drawing solid, cutout and translucent layers, then
	 * translucent features, where the game's builds a frame graph.
	 */
	private void addMainPass(FrameGraphBuilder graph, PreparedFrame frame, GpuBufferSlice fog, ChunkSectionsToRender chunks, boolean previousCutoutSolid) {
		try (RenderPass pass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(() -> "Main", null, Optional.empty(), null, OptionalDouble.empty())) {
			executeSolid(chunks, frame, pass);
			executeClassicTransparency(chunks, frame, pass);
		}
	}

	private void executeSolid(ChunkSectionsToRender chunks, PreparedFrame frame, RenderPass pass) {
		chunks.renderGroup(ChunkSectionLayer.SOLID, pass);
		chunks.renderGroup(ChunkSectionLayer.CUTOUT, pass);
	}

	private void executeClassicTransparency(ChunkSectionsToRender chunks, PreparedFrame frame, RenderPass pass) {
		chunks.renderGroup(ChunkSectionLayer.TRANSLUCENT, pass);
		frame.executeTranslucent(pass);
	}

	private void executeOit(ChunkSectionsToRender chunks, PreparedFrame frame) {
		chunks.renderOit(null, OitStage.TERRAIN, null, null, null);
	}

	private void executeOutline(PreparedFrame frame) { }

	public void close() { }
}
