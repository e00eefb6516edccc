package net.minecraftforge.fml.loading;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Stand-in for the mod loader's mixin launch: the Java agent that applies the mixins, and Mixin's service over the class path. */
public class MixinServiceHost extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, ITransformerProvider, IGlobalPropertyService, ClassFileTransformer {
	private static IMixinTransformerFactory factory;
	private static IMixinTransformer transformer;
	private static final Map<String, Object> properties = new HashMap<>();

	/**
	 * Runs as a Java agent before main and loads one fixed mixin config, where Forge starts Mixin
	 * from its own launcher and collects each mod's configs.
	 */
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		Mixins.addConfiguration("draverix.mixins.json");
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = factory.createTransformer();
		// MixinExtras hooks into the transformer, so it starts once there is one.
		MixinExtrasBootstrap.init();
		instrumentation.addTransformer(new MixinServiceHost());
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		// Only first loads of classes under net/minecraft/ and com/mojang/ are changed; null
		// leaves the bytes as they are, so mixins into other classes never apply here.
		if (redefined != null || name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/mojang/"))) {
			return null;
		}
		try {
			return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
		} catch (Throwable t) {
			t.printStackTrace();
			throw t;
		}
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory transformerFactory) {
			factory = transformerFactory;
		}
		super.offer(internal);
	}

	@Override
	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		}
	}

	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
	public String getName() { return "StandInLoader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return this; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	/**
	 * Reads from the system class loader only, and getClassPath below is empty.
	 */
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public Collection<ITransformer> getTransformers() { return List.of(); }
	public Collection<ITransformer> getDelegatedTransformers() { return List.of(); }
	public void addTransformerExclusion(String name) { }

	private record Key(String name) implements IPropertyKey {
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key.toString(), value); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(properties.getOrDefault(key.toString(), defaultValue)); }

	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key.toString(), defaultValue); }
}
