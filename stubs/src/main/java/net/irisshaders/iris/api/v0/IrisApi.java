package net.irisshaders.iris.api.v0;

import org.joml.Matrix4f;

/** Stand-in for the Iris shader mod's API. */
public class IrisApi {
	private static final IrisApi INSTANCE = new IrisApi();
	/**
	 * Plain fields that tests set, false at first; in Iris these answers come from the running
	 * shader pack.
	 */
	public boolean shaderPackInUse, shadowPass;
	public final Matrix4f shadowModelView = new Matrix4f(), shadowProjection = new Matrix4f();

	public static IrisApi getInstance() { return INSTANCE; }
	public boolean isShaderPackInUse() { return shaderPackInUse; }
	public boolean isRenderingShadowPass() { return shadowPass; }
}
