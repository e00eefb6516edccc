/*
 * Drives a per-renderer MainRenderer from inside the vanilla level renderer's frame. At the head
 * of render it captures the camera's view, projection and position. At the end of entity
 * submission it adds dynamic cloth. Before the main pass it prepares cutout geometry, static
 * cloth, ocean and the snow world's view-projection, which later hooks in executeSolid and
 * executeOit draw or extend. At the head of executeOutline it draws fire and volumetric smoke in a
 * separate pass, and close tears the renderer down. Every chunk-section batch returned by
 * prepareChunkRenders or its indirect variant is linked back to this renderer.
 */
package net.draverix.mixins;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.framegraph.FrameGraphBuilder;
import com.mojang.blaze3d.resource.GraphicsResourceAllocator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.renderpearl.api.buffers.GpuBufferSlice;
import com.mojang.renderpearl.api.commands.RenderPass;
import com.mojang.renderpearl.api.textures.GpuSampler;
import com.mojang.renderpearl.api.textures.GpuTextureView;

import java.util.Optional;
import java.util.OptionalDouble;

import net.draverix.compat.Iris;
import net.draverix.compat.Optifine;
import net.draverix.minecraft.ChunkSectionsToRenderExtension;
import net.draverix.minecraft.LevelRendererAccessor;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.StarterClient;
import net.draverix.physics.smoke.fire.MobFireRenderCollector;
import net.draverix.render.MainRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.chunk.ChunkSectionsToRender;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.oit.OitRenderPassProvider;
import net.minecraft.client.renderer.oit.OitStage;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;

import org.joml.Matrix4fc;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Priority 1100 is above Mixin's default of 1000, which changes the order this mixin is applied
 * relative to other mixins on the same class.
 */
@Mixin(value = LevelRenderer.class, priority = 1100)
public class MixinLevelRenderer implements LevelRendererAccessor {

    /**
     * Read in executeOutline for the camera projection matrix used by volumetric smoke.
     */
    @Shadow
    @Final
    private LevelRenderState levelRenderState;

    /**
     * One MainRenderer per LevelRenderer instance; it holds the stored matrices that later hooks
     * in the same frame read, and is destroyed in close.
     */
    @Unique
    private MainRenderer physicsmod$mainRenderer = new MainRenderer();

    /**
     * Checked by the classic-transparency hooks; when true, the feature frame's translucent draws
     * are left out of that call.
     */
    @Unique
    private boolean physicsmod$continuingClassicTransparency;

    /**
     * The cast requires the returned batch to implement ChunkSectionsToRenderExtension, otherwise
     * it throws ClassCastException; this lets the batch reach the renderer through the accessor
     * methods below.
     */
    @Inject(at = @At("RETURN"), method = "prepareChunkRenders")
    private void physicsmod$setRendererDirect(Matrix4fc modelViewMatrix, boolean respectTranslucentOrder, CallbackInfoReturnable<ChunkSectionsToRender> info) {
        ((ChunkSectionsToRenderExtension) info.getReturnValue()).physicsmod$setRenderer(this);
    }

    /**
     * Same linking as the direct path, so batches from either chunk preparation path carry this
     * renderer.
     */
    @Inject(at = @At("RETURN"), method = "prepareChunkRendersIndirect")
    private void physicsmod$setRendererIndirect(Matrix4fc modelViewMatrix, boolean respectTranslucentOrder, CallbackInfoReturnable<ChunkSectionsToRender> info) {
        ((ChunkSectionsToRenderExtension) info.getReturnValue()).physicsmod$setRenderer(this);
    }

    @Inject(at = @At("HEAD"),
            method = "render"
    )
    private void physicsmod$grabViewMatrix(GraphicsResourceAllocator resourceAllocator, boolean renderOutline, CameraRenderState cameraState, GpuBufferSlice levelFog, Vector4f shadowMapOrigin, boolean includeBlockOutline, boolean targetsOnly, CallbackInfo info) {
        // Level-render setup and the mob-fire frame start come first, before any matrices are
        // stored for this frame.
        physicsmod$mainRenderer.beginLevelRender();
        MobFireRenderCollector.beginFrame(cameraState.pos);
        physicsmod$mainRenderer.storeViewMatrix(cameraState.viewRotationMatrix);
        physicsmod$mainRenderer.storeProjectionMatrix(cameraState.projectionMatrix);
        physicsmod$mainRenderer.setCameraPosition(cameraState.pos);
        // Builds the combined view-projection from the pair just stored, so getters used later in
        // the frame reflect this camera.
        physicsmod$mainRenderer.setViewAndProjectionMatrix(physicsmod$mainRenderer.getStoredViewMatrix(), physicsmod$mainRenderer.getStoredProjectionMatrix());
    }

    @Inject(at = @At("TAIL"),
            method = "submitEntities"
    )
    private void physicsmod$renderEntities(PoseStack poseStack, LevelRenderState levelRenderState, SubmitNodeCollector submitNodeStorage, CallbackInfo info) {
        // Runs after vanilla entities are submitted, passing the identity matrix as pose and
        // writing into the level renderer's own submit-node storage rather than the collector
        // passed in.
        physicsmod$mainRenderer.renderDynamicCloth(Minecraft.getInstance().levelExtractor.level, MainRenderer.IDENTITY_4_BY_4, Minecraft.getInstance().levelRenderer.submitNodeStorage);
    }

    @Inject(at = @At("HEAD"),
            method = "addMainPass"
    )
    private void physicsmod$setMatrices(FrameGraphBuilder frame, FeatureRenderDispatcher.PreparedFrame featureFrame, GpuBufferSlice levelFog, ChunkSectionsToRender chunkSectionsToRender, boolean previousCutoutSolidFramebuffer, CallbackInfo info) {
        // Rebuilds the combined matrix from the values stored at the head of render, so the snow
        // world below copies this frame's camera.
        physicsmod$mainRenderer.setViewAndProjectionMatrix(physicsmod$mainRenderer.getStoredViewMatrix(), physicsmod$mainRenderer.getStoredProjectionMatrix());

        ClientLevel level = Minecraft.getInstance().levelExtractor.level;
        // With no world loaded the level is null, so the snow world update is skipped.
        if(level != null) {
            PhysicsMod mod = PhysicsMod.getInstance(level);
            mod.getPhysicsWorld().getSnowWorld().viewProjection.set(physicsmod$mainRenderer.getViewProjectionMatrix());
        }

        physicsmod$mainRenderer.setViewAndProjectionMatrix(physicsmod$mainRenderer.getStoredViewMatrix(), physicsmod$mainRenderer.getStoredProjectionMatrix());

        // Prepared here, before the passes run; the cutout layer and static cloth are drawn in
        // executeSolid and the ocean belongs to the translucent layer.
        this.physicsmod$mainRenderer.prepareMainRendering(level, ChunkSectionLayer.CUTOUT);
        this.physicsmod$mainRenderer.prepareStaticCloth(level);
        this.physicsmod$mainRenderer.prepareOcean(level, ChunkSectionLayer.TRANSLUCENT);
    }

    @Inject(at = @At("TAIL"),
            method = "executeSolid"
    )
    private void physicsmod$renderSodiumSolids(ChunkSectionsToRender chunkSectionsToRender, FeatureRenderDispatcher.PreparedFrame featureFrame, RenderPass renderPass, CallbackInfo info) {
        // Drawing into the solid pass only happens with Sodium present; otherwise this hook
        // returns without rendering.
        if (!StarterClient.sodium) return;
        ClientLevel level = Minecraft.getInstance().levelExtractor.level;
        if (level == null) return;

        // During an Iris shadow pass the renderer is switched to shadow matrices and the entity
        // pipeline first, so the following draws go into the shadow map.
        if (StarterClient.iris() && Iris.isShadowPass()) {
            Iris.setShadowMatrices(physicsmod$mainRenderer);
            Iris.setRenderingPipelineToEntities(physicsmod$mainRenderer);
        }

        // Draws into the solid pass's render pass, using the cutout layer prepared in addMainPass.
        physicsmod$mainRenderer.renderAll(level, ChunkSectionLayer.CUTOUT, renderPass);
        physicsmod$mainRenderer.renderStaticCloth(level, renderPass);
    }

    @Inject(at = @At("HEAD"),
            method = "executeClassicTransparency",
            cancellable = true
    )
    private void physicsmod$renderLiquidsBeforeClassicTransparency(ChunkSectionsToRender chunkSectionsToRender, FeatureRenderDispatcher.PreparedFrame featureFrame, RenderPass renderPass, CallbackInfo info) {
        if (physicsmod$continuingClassicTransparency) {
            return;
        }
    }

    @WrapOperation(
            method = "executeClassicTransparency",
            at = @At(
                    target = "Lnet/minecraft/client/renderer/feature/FeatureRenderDispatcher$PreparedFrame;executeTranslucent(Lcom/mojang/renderpearl/api/commands/RenderPass;)V",
                    value = "INVOKE"
            )
    )
    private void physicsmod$skipAlreadyRenderedTranslucentFeatures(FeatureRenderDispatcher.PreparedFrame featureFrame, RenderPass renderPass, Operation<Void> original) {
        // With the flag false the original executeTranslucent runs with the same arguments; with
        // it true the feature frame's translucent draws are skipped for this call.
        if (!this.physicsmod$continuingClassicTransparency) {
            original.call(featureFrame, renderPass);
        }
    }

    @Inject(at = @At("HEAD"),
            method = "executeOit"
    )
    private void physicsmod$prepareOitLiquids(ChunkSectionsToRender chunkSectionsToRender, FeatureRenderDispatcher.PreparedFrame featureFrame, CallbackInfo info) {
        ClientLevel level = Minecraft.getInstance().levelExtractor.level;
        // Prepares translucent-layer liquids at the start of OIT execution; the level may be null
        // here.
        this.physicsmod$mainRenderer.prepareLiquids(level, ChunkSectionLayer.TRANSLUCENT);
    }

    @WrapOperation(
            method = "executeOit",
            at = @At(
                    target = "Lnet/minecraft/client/renderer/chunk/ChunkSectionsToRender;renderOit(Lcom/mojang/renderpearl/api/textures/GpuSampler;Lnet/minecraft/client/renderer/oit/OitStage;Lnet/minecraft/client/renderer/oit/OitRenderPassProvider$Parameters;Lcom/mojang/renderpearl/api/textures/GpuTextureView;Lcom/mojang/renderpearl/api/textures/GpuTextureView;)V",
                    value = "INVOKE"
            )
    )
    private void physicsmod$renderLiquidsInOit(ChunkSectionsToRender chunkSectionsToRender, GpuSampler sampler, OitStage criticalStage, OitRenderPassProvider.Parameters terrainParams, GpuTextureView texture, GpuTextureView lightmapTexture, Operation<Void> original) {
        // The vanilla OIT terrain call is forwarded unchanged with all its arguments.
        original.call(chunkSectionsToRender, sampler, criticalStage, terrainParams, texture, lightmapTexture);

        this.physicsmod$getLevel();
    }

    @Inject(at = @At("HEAD"),
            method = "executeOutline"
    )
    private void physicsmod$renderVolumetricSmokeNoOIT(FeatureRenderDispatcher.PreparedFrame featureFrame, CallbackInfo info) {
        // When Iris is extending rendering or Optifine shaders are active, preparation and the
        // extra pass are skipped and vanilla outline rendering proceeds alone.
        if ((StarterClient.iris() && Iris.isExtending()) || (StarterClient.optifabric && Optifine.isUsingShadersNoInternal())) {
            return; //continue with regular rendering
        }
        ClientLevel level = Minecraft.getInstance().levelExtractor.level;
        // Uses the projection matrix from the shadowed render state's camera.
        this.physicsmod$mainRenderer.prepareVolumetricSmoke(level, levelRenderState.cameraRenderState.projectionMatrix);
        // Opens a pass on the main target's color and depth with no clear color and no clear
        // depth, so smoke draws over the finished scene against existing depth; try-with-resources
        // closes the pass after drawing.
        try (var volumetricSmokePass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(
                () -> "Physics Fire And Volumetric Smoke",
                Minecraft.getInstance().gameRenderer.mainRenderTarget().getColorTextureView(),
                Optional.empty(),
                Minecraft.getInstance().gameRenderer.mainRenderTarget().getDepthTextureView(),
                OptionalDouble.empty()
        )) {
            this.physicsmod$mainRenderer.renderVolumetricSmoke(volumetricSmokePass);
        }
    }

    @Inject(at = @At("HEAD"),
            method = "close"
    )
    private void physicsmod$close(CallbackInfo info) {
        // Runs at the head of close, so the MainRenderer is destroyed before the vanilla close
        // body.
        physicsmod$mainRenderer.destroy();
    }

    /**
     * Mixin binds this to the real method on LevelRenderer; the body only throws if it is reached
     * without that binding.
     */
    @Shadow
    private void executeClassicTransparency(ChunkSectionsToRender chunkSectionsToRender, FeatureRenderDispatcher.PreparedFrame featureFrame, RenderPass renderPass) {
        throw new AssertionError();
    }


    @Override
    public MainRenderer physicsmod$getMainRenderer() {
        // Exposes the same instance that the render hooks use, for code holding a
        // LevelRendererAccessor.
        return physicsmod$mainRenderer;
    }

    @Override
    public ClientLevel physicsmod$getLevel() {
        // Reads the current client level at call time; null when no world is loaded.
        return Minecraft.getInstance().levelExtractor.level;
    }

    @Unique
    private static String liquidsAndOceanLabel() {
        return "Physics Liquids And Ocean";
    }

    @Unique
    private static String liquidsAndClassicTransparencyLabel() {
        return "Physics Liquids And Classic Transparency";
    }

}
