/*
 * Replaces the render method of the injected class so banners can be drawn as cloth. The pose
 * stack is placed for a class_2215 block or the other case, the field_20811 and field_20812 parts
 * are drawn, and the field_20810 swing angle is computed. When banner physics is on, the banner
 * has a level and the player is within bannerPhysicsRange, a VerletSimulation kept per block
 * entity in simulations is rendered; otherwise the vanilla pattern renderer runs. Simulations are
 * created lazily, registered with the level's PhysicsMod world and dropped from the map once
 * marked destroyed.
 */
package net.draverix.mixins.cloth;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.draverix.config.ConfigClient;
import net.draverix.physics.PhysicsMod;
import net.draverix.physics.StarterClient;
import net.draverix.physics.verlet.VerletSimulation;
import net.draverix.physics.verlet.constraints.BannerConstraint;
import net.draverix.physics.verlet.constraints.ClosestPlayerConstraint;
import net.draverix.physics.verlet.constraints.WindConstraint;
import net.draverix.physics.verlet.constraints.WorldConstraint;
import net.minecraft.class_1088;
import net.minecraft.class_1160;
import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2215;
import net.minecraft.class_2338;
import net.minecraft.class_2546;
import net.minecraft.class_2573;
import net.minecraft.class_2582;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;
import net.minecraft.class_823;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_823.class)
public abstract class MixinBannerRenderer
{
	
	@Shadow
	@Final
	private class_630 field_20810;
    @Shadow
    @Final
    private class_630 field_20811;
    @Shadow
    @Final
    private class_630 field_20812;
    
    /**
     * One simulation per banner; entries leave only after their destroyed flag is set, pruned on
     * each physics-path render.
     */
    @Unique
    private Map<class_2573, VerletSimulation> simulations = new Object2ObjectOpenHashMap<class_2573, VerletSimulation>();

    /**
     * @reason dynamic banners
     */
    @Overwrite
    public void method_3546(class_2573 bannerBlockEntity, float tickDelta, class_4587 poseStack,
			class_4597 multiBufferSource, int brightness, int overlay) {
		List<Pair<class_2582, class_1767>> list = bannerBlockEntity.method_10911();
		if (list != null) {
			// With no level the render uses time 0, no rotation, and never enters the physics
			// path.
			boolean isGUI = bannerBlockEntity.method_10997() == null;
			// Outer push, matched by the second pop at the end.
			poseStack.method_22903();
			long gameTime;
			if (isGUI) {
				gameTime = 0L;
				poseStack.method_22904(0.5D, 0.5D, 0.5D);
				field_20811.field_3665 = true;
			} else {
				gameTime = bannerBlockEntity.method_10997().method_8510();
				class_2680 blockState = bannerBlockEntity.method_11010();
				if (blockState.method_26204() instanceof class_2215) {
					poseStack.method_22904(0.5D, 0.5D, 0.5D);
					// The rotation property has 16 steps; value 4 gives -(4*360)/16 = -90 degrees.
					float blockRotation = -(blockState.method_11654(class_2215.field_9924) * 360) / 16.0f;
					poseStack.method_22907(class_1160.field_20705.method_23214(blockRotation));
					field_20811.field_3665 = true;
				} else {
					// In this case field_20811.field_3665 is set false, while the other two cases
					// set it true.
					poseStack.method_22904(0.5D, -0.1666666716337204D, 0.5D);
					float blockRotation = -blockState.method_11654(class_2546.field_11722).method_10144();
					poseStack.method_22907(class_1160.field_20705.method_23214(blockRotation));
					poseStack.method_22904(0.0D, -0.3125D, -0.4375D);
					field_20811.field_3665 = false;
				}
			}

			// Inner push for the 2/3 scale with Y and Z flipped, undone by the first pop at the
			// end.
			poseStack.method_22903();
			poseStack.method_22905(2.0f / 3.0f, -2.0f / 3.0f, -2.0f / 3.0f);
			class_4588 vertexConsumer = class_1088.field_20847.method_24145(multiBufferSource, class_1921::method_23572);
			field_20811.method_22698(poseStack, vertexConsumer, brightness, overlay);
			field_20812.method_22698(poseStack, vertexConsumer, brightness, overlay);
			class_2338 blockPos = bannerBlockEntity.method_11016();
			// Phase is a position hash plus game time mod 100, plus tickDelta, over 100; pos
			// (1,2,3) at time 0 with delta 0 gives (7+18+39)/100 = 0.64, so nearby banners swing
			// out of step.
			float swing = (Math.floorMod((blockPos.method_10263() * 7 + blockPos.method_10264() * 9 + blockPos.method_10260() * 13) + gameTime, 100L) + tickDelta) / 100.0F;
			// Swing 0 gives cos 1, so the angle is (-0.0125+0.01)*π, about -0.0079.
			field_20810.field_3654 = (-0.0125F + 0.01F * class_3532.method_15362(6.2831855F * swing)) * 3.1415927F;
			field_20810.field_3656 = -32.0F;
			class_1937 level = bannerBlockEntity.method_10997();
			
			// Squared distances are compared, avoiding a square root; with no player inRange stays
			// false and the vanilla path runs.
			boolean inRange = false;
			if (class_310.method_1551().field_1724 != null) {
				inRange = (class_310.method_1551().field_1724.method_24515().method_10262(blockPos) < ConfigClient.bannerPhysicsRange*ConfigClient.bannerPhysicsRange);
			}
			
			if (ConfigClient.bannerPhysics && !isGUI && inRange) {
				// Pruning first lets a banner whose simulation was destroyed get a fresh one
				// below.
				Iterator<Map.Entry<class_2573, VerletSimulation>> it = simulations.entrySet().iterator();
				while (it.hasNext()) {
					if (it.next().getValue().destroyed) it.remove();
				}
				VerletSimulation simulation = simulations.get(bannerBlockEntity);
				PhysicsMod mod = PhysicsMod.getInstance(level);
				if (simulation == null) {
					// Gravity comes from the config for this dimension; constraints are added in
					// this order, and the banner constraint captures the creation-time tickDelta.
					simulation = new VerletSimulation(new Vector3d(ConfigClient.getGravity(bannerBlockEntity.method_10997().method_27983().method_29177())), 25, 0.855);
					simulation.addConstraint(new WorldConstraint(bannerBlockEntity.method_10997(), 1.0f));
					simulation.addConstraint(new ClosestPlayerConstraint(bannerBlockEntity.method_10997()));
					simulation.addConstraint(new BannerConstraint(simulation, bannerBlockEntity, this.field_20811, this.field_20812, tickDelta));
					simulation.addConstraint(new WindConstraint());
					simulation.brightness = brightness;
					simulation.textureID = PhysicsMod.whiteTexture.getID();
					simulation.alwaysFetchInstantly = false;
					simulations.put(bannerBlockEntity, simulation);
					mod.physicsWorld.addVerletSimulation(simulation);
				} else if (!simulation.destroyed) {
					simulation.active = true;
					simulation.brightness = brightness;
				}
				// Under optifabric the simulation is queued on optifineClothCompat instead of
				// being rendered here.
				if (StarterClient.optifabric) {
					PhysicsMod.optifineClothCompat.add(simulation);
				} else {
					simulation.renderSlow(level);
				}

			} else {
				// Vanilla pattern rendering, using the swinging field_20810 part.
				class_823.method_29999(poseStack, multiBufferSource, brightness, overlay, field_20810, class_1088.field_20847, true, list);
			}
			
			// Pops both pushes made above, leaving the caller's stack balanced.
			poseStack.method_22909();
			poseStack.method_22909();
		}
	}

}
