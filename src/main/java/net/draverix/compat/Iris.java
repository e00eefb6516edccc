package net.draverix.compat;

import net.draverix.render.MainRenderer;
import net.irisshaders.iris.api.v0.IrisApi;

public class Iris {
	public static boolean isShadowPass() {
		return IrisApi.getInstance().isRenderingShadowPass();
	}

	/** True while an Iris shader pack is in use, so the pack draws the frame. */
	public static boolean isExtending() {
		return IrisApi.getInstance().isShaderPackInUse();
	}

	public static void setShadowMatrices(MainRenderer renderer) {
		renderer.setViewAndProjectionMatrix(IrisApi.getInstance().shadowModelView, IrisApi.getInstance().shadowProjection);
	}

	public static void setRenderingPipelineToEntities(MainRenderer renderer) {
		renderer.entityPipeline = true;
	}
}
