/*
 * Draws fading or glowing rings on the ground where the player was when the tracked jump flag
 * turned on. A client-tick callback ages every ring and adds new ones. A world-render callback,
 * run after entities, drops expired rings and draws the rest relative to the camera. The ring list
 * and the static config holder are shared by both callbacks, and the holder is filled in
 * onInitializeClient before either callback is registered. The panic flag pauses both callbacks,
 * and turning the option off also empties the list.
 */
package org.GardaTix.soupapi.rendersoptimization;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerConfig;
import org.joml.Matrix4f;

public class CirclesRenderer implements ClientModInitializer {

	static final class_310 mc = class_310.method_1551();
	/**
	 * Shared by onClientTick, which appends and ages entries, and renderJumpCircles, which removes
	 * and draws them.
	 */
	private final List<JumpCircle> circles = new ArrayList<>();
	/**
	 * Static so the nested static JumpCircle can read live settings on every call.
	 */
	public static ConfigHolder<BlockEntityOptimizerConfig> configHolder;
	/**
	 * Holds the previous tick's flag for edge detection; it keeps its value while the player is
	 * null.
	 */
	private boolean wasJumping = false;


	@Override
	public void onInitializeClient() {
		// Assigned before the callbacks below are registered, because both dereference it.
		configHolder = AutoConfig.getConfigHolder(BlockEntityOptimizerConfig.class);

		WorldRenderEvents.AFTER_ENTITIES.register(this::onWorldRender);
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
	}

	private void onClientTick(class_310 client) {
		if (SoupApi.PANIC) return;

		// Runs even when the player is null, so rings keep ageing and later expire.
		circles.forEach(circle -> circle.age++);

		if (mc.field_1724 != null) {
			class_1657 player = mc.field_1724;
			boolean isJumping = !player.method_24828();
			// A ring is added only on the tick the flag flips from false to true, so holding the
			// key in one airborne spell yields one ring, not one per tick.
			if (isJumping && !wasJumping && mc.field_1690.field_1903.method_1434()) {
				// The style is captured at creation, so changing it affects only later rings.
				circles.add(new JumpCircle(mc.field_1724.method_19538(), configHolder.get().render_circle_style));
			}
			wasJumping = isJumping;
		}
	}

	private void onWorldRender(WorldRenderContext context) {
		if (!configHolder.get().render_circle_optimization || SoupApi.PANIC) {
			// Clearing here stops rings from reappearing with stale ages when the option is turned
			// back on.
			if (!circles.isEmpty()) circles.clear();
			return;
		}

		class_4587 matrices = context.matrixStack();

		double cameraX = context.camera().method_19326().field_1352;
		double cameraY = context.camera().method_19326().field_1351;
		double cameraZ = context.camera().method_19326().field_1350;

		renderJumpCircles(matrices, cameraX, cameraY, cameraZ);
	}

	private void renderJumpCircles(class_4587 matrices, double cameraX, double cameraY, double cameraZ) {
		Iterator<JumpCircle> iterator = circles.iterator();
		while (iterator.hasNext()) {
			JumpCircle circle = iterator.next();
			if (circle.isExpired()) {
				// Removal goes through the iterator, because removing from the list inside this
				// loop would throw ConcurrentModificationException.
				iterator.remove();
			} else {
				circle.render(matrices, cameraX, cameraY, cameraZ);
			}
		}
	}

	private static class JumpCircle {
		private final class_243 position;
		private int age;
		private final CircleRenderStyle style;

		public JumpCircle(class_243 position, CircleRenderStyle style) {
			this.position = position;
			this.style = style;
			this.age = 0;
		}

		public boolean isExpired() {
			// Reads the setting on every call, so a changed lifetime applies to existing rings. A
			// ring is still drawn at age equal to the lifetime.
			return age > configHolder.get().render_circle_live_time;
		}

		public void render(class_4587 matrices, double cameraX, double cameraY, double cameraZ) {
			final BlockEntityOptimizerConfig CONFIG = configHolder.getConfig();

			// Age advances once per client tick (in onClientTick), so lifetime and spin do not
			// depend on the frame rate.
			double x = position.field_1352 - cameraX;
			// Camera-relative coordinates, lowered by 0.25; the draw calls later add 0.1 back.
			double y = position.field_1351 - cameraY - 0.25;
			double z = position.field_1350 - cameraZ;

			float ageFraction = (float) age / CONFIG.render_circle_live_time;
			// The configured maximum is in hundredths: a value of 150 gives an upper endpoint of
			// 1.5.
			float radius = class_3532.method_16439(ageFraction, 0, CONFIG.render_circle_max / 100f);

			float alpha = class_3532.method_16439(ageFraction, 1, 0);
			// Clamped to 0..1, though a circle past its lifetime is removed before it renders.
			alpha = class_3532.method_15363(alpha, 0.0f, 1f);

			// Depth test is left enabled afterwards, while cull and blend are restored below. A
			// style other than FADE or GLOW draws nothing but still toggles this state.
			RenderSystem.enableDepthTest();
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.setShader(class_757::method_34540);
			RenderSystem.disableCull();

			Matrix4f modelMatrix = matrices.method_23760().method_23761();

			if (style == CircleRenderStyle.FADE) {
				renderFadeCircle(modelMatrix, x, y, z, radius, alpha);
			} else if (style == CircleRenderStyle.GLOW) {
				renderGlowCircle(modelMatrix, x, y, z, radius, alpha);
			}

			RenderSystem.enableCull();
			RenderSystem.disableBlend();
		}

		private void renderFadeCircle(Matrix4f modelMatrix, double x, double y, double z, float radius, float alpha) {
			final BlockEntityOptimizerConfig CONFIG = configHolder.getConfig();
			final Color CENTER_COLOR = new Color(CONFIG.start_color), SIDE_COLOR = new Color(CONFIG.end_color);

			class_289 tessellator = class_289.method_1348();
			class_287 buffer = tessellator.method_1349();

			buffer.method_1328(class_293.class_5596.field_27381, class_290.field_1576);

			// The center vertex comes first, followed by the rim vertices. Alpha is the age alpha
			// times the configured center alpha, truncated to int.
			buffer.method_22918(modelMatrix, (float) x, (float) y + 0.1f, (float) z)
					.method_1336(CENTER_COLOR.getRed(), CENTER_COLOR.getGreen(), CENTER_COLOR.getBlue(), (int) (alpha * CONFIG.render_circle_center_alpha)).method_1344();

			int circleSegments = 60;
			// The loop is inclusive, giving 61 rim vertices; the last one coincides with the
			// first, which closes the rim.
			for (int i = 0; i <= circleSegments; i++) {
				double angle = 2 * Math.PI * i / circleSegments;
				float dx = class_3532.method_15362((float) angle) * radius;
				float dz = class_3532.method_15374((float) angle) * radius;

				buffer.method_22918(modelMatrix, (float) x + dx, (float) y + 0.1f, (float) z + dz)
						.method_1336(SIDE_COLOR.getRed(), SIDE_COLOR.getGreen(), SIDE_COLOR.getBlue(), (int) (alpha * CONFIG.render_circle_side_alpha)).method_1344();
			}

			tessellator.method_1350();
		}

		private void renderGlowCircle(Matrix4f modelMatrix, double x, double y, double z, float maxRadius, float alpha) {
			Color startColor = new Color(configHolder.get().start_color);
			Color endColor = new Color(configHolder.get().end_color);
			int glowAlpha = 150;

			class_289 tessellator = class_289.method_1348();
			class_287 buffer = tessellator.method_1349();

			int circleSegments = 50;
			float baseThickness = 0.0125f;
			int glowLayers = 7;
			float layerSpacing = 0.03f;

			float ageFraction = (float) age / configHolder.get().render_circle_live_time;
			// Growth finishes in the first third of the lifetime. With a lifetime of 30, age 5
			// gives 5/30*3 = 0.5, and from age 10 on the fraction stays clamped at 1.
			ageFraction *= 3;
			ageFraction = class_3532.method_15363(ageFraction, 0.0f, 1.0f);

			// Each layer is its own draw. Layers step 0.03 outward, and each is thinner and
			// fainter than the one before: layer 0 is 0.0875 thick at full alpha, and layer 6 is
			// 0.0125 thick at 1/7 alpha.
			for (int layer = 0; layer < glowLayers; layer++) {
				float interpolatedRadius = class_3532.method_16439(ageFraction, 0, maxRadius);

				float layerRadius = interpolatedRadius + (layer * layerSpacing);
				float layerAlpha = class_3532.method_15363(ageFraction * (1.0f - (float) layer / glowLayers), 0.0f, 1.0f);
				layerAlpha *= alpha;

				float layerThickness = baseThickness * (glowLayers - layer);

				buffer.method_1328(class_293.class_5596.field_27380, class_290.field_1576);

				// Integer division: a spin speed of 4 gives 90, so age 45 gives an offset of 0.5
				// and the pattern repeats every 90 ticks.
				int rotation = 360/configHolder.get().render_circle_spin_speed;
				float rotationOffset = ((float) (age % rotation) / rotation);

				for (int i = 0; i <= circleSegments; i++) {
					double angle = 2 * Math.PI * i / circleSegments;
					float innerDx = class_3532.method_15362((float) angle) * layerRadius;
					float innerDz = class_3532.method_15374((float) angle) * layerRadius;

					float outerDx = class_3532.method_15362((float) angle) * (layerRadius + layerThickness);
					float outerDz = class_3532.method_15374((float) angle) * (layerRadius + layerThickness);

					float interpolatedAge = getWaveInterpolation(angle, rotationOffset);
					Color currentColor = interpolateColor(startColor, endColor, interpolatedAge);

					int red = currentColor.getRed();
					int green = currentColor.getGreen();
					int blue = currentColor.getBlue();

					// Inner and outer vertices alternate for each segment, so the strip forms a
					// band between the two radii.
					buffer.method_22918(modelMatrix, (float) x + innerDx, (float) y + 0.1f, (float) z + innerDz)
							.method_1336(red, green, blue, (int) (layerAlpha * glowAlpha)).method_1344();
					buffer.method_22918(modelMatrix, (float) x + outerDx, (float) y + 0.1f, (float) z + outerDz)
							.method_1336(red, green, blue, (int) (layerAlpha * glowAlpha)).method_1344();
				}

				tessellator.method_1350();
			}
		}

		private float getWaveInterpolation(double angle, float rotationOffset) {
			// Maps the angle to 0..1 and shifts it by the offset. With an offset of 0, angle π
			// gives 0.5 and angle 0 gives 0.
			float positionOnCircle = (float) (angle / (2 * Math.PI) + rotationOffset) % 1.0f;
			float distanceToGradientPoint = Math.abs(positionOnCircle - 0.5f);
			// Peaks at 1 where the position is 0.5 and falls linearly to 0 at 0 or 1. At angle π
			// the end color shows; at angle 0 the start color shows.
			return class_3532.method_15363(1.0f - (distanceToGradientPoint * 2.0f), 0.0f, 1.0f);
		}

		private Color interpolateColor(Color startColor, Color endColor, float fraction) {
			// Blends each channel linearly and truncates to int: red 255 to 0 at 0.5 gives 127.
			// The clamp keeps the value within 0..255.
			int red = class_3532.method_15340((int) (startColor.getRed() + (endColor.getRed() - startColor.getRed()) * fraction), 0, 255);
			int green = class_3532.method_15340((int) (startColor.getGreen() + (endColor.getGreen() - startColor.getGreen()) * fraction), 0, 255);
			int blue = class_3532.method_15340((int) (startColor.getBlue() + (endColor.getBlue() - startColor.getBlue()) * fraction), 0, 255);
			return new Color(red, green, blue);
		}
	}
}
