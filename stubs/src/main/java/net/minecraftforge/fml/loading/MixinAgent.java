package net.minecraftforge.fml.loading;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for the mod loader's mixin launch: a Java agent that boots Mixin and MixinExtras over the class path,
 * registers the mod's mixin config and hands each game class to the Mixin transformer as it loads.
 */
public class MixinAgent implements ClassFileTransformer {
	private final IMixinTransformer transformer;

	private MixinAgent(IMixinTransformer transformer) { this.transformer = transformer; }

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		Mixins.addConfiguration("draverix.mixins.json");
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinAgent agent = new MixinAgent(MixinServiceHost.factory.createTransformer());
		// MixinExtras hooks into the transformer, so it starts once there is one.
		MixinExtrasBootstrap.init();
		instrumentation.addTransformer(agent);
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (redefined != null || name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/mojang/"))) {
			return null;
		}
		try {
			return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
		} catch (Throwable t) {
			// The JVM drops what a transformer throws: print it, so a failed mixin is seen.
			t.printStackTrace();
			throw t;
		}
	}
}
