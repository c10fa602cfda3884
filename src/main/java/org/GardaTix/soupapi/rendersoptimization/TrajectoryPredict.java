/*
 * Draws a fading, colour-shifting line along the predicted flight path of every snowball in the
 * client's world. A tick handler, registered at client start, collects snowball entities into a
 * shared set and prunes those for which method_31481 reports true. A render handler, run after
 * entities are drawn, walks that set every frame. For each snowball, renderTrajectory samples a
 * camera-relative parabola and raycasts between successive samples, then renderGlowLine draws the
 * resulting polyline as several stacked translucent strips. Line colours come from start_color and
 * end_color in the shared config.
 */
package org.GardaTix.soupapi.rendersoptimization;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1684;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.GardaTix.soupapi.SoupApi;

public class TrajectoryPredict implements ClientModInitializer {
    /**
     * Fetched once at construction; renderTrajectory uses its field_1687 for the raycasts.
     */
    private final class_310 client = class_310.method_1551();
    /**
     * Filled and pruned only in onClientTick and read every frame by onWorldRender.
     */
    private final Set<class_1684> snowballs = new HashSet<>();

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
        WorldRenderEvents.AFTER_ENTITIES.register(this::onWorldRender);
    }

    private void onClientTick(class_310 client) {
        // While panic is set or the option is off, the set is emptied, so onWorldRender draws
        // nothing; it fills again on the first tick after the condition clears.
        if (SoupApi.PANIC || !CirclesRenderer.configHolder.get().render_line_optimization) {
            snowballs.clear();
            return;
        }
        if (client.field_1687 != null) {
            for (class_1297 entity : client.field_1687.method_18112()) {
                if (entity instanceof class_1684 snowball) {
                    if (!snowballs.contains(snowball)) {
                        snowballs.add(snowball);
                    }
                }
            }
        }
        // Pruning runs after collection each tick, dropping entities for which method_31481
        // returns true so the set does not keep stale snowballs.
        snowballs.removeIf(class_1297::method_31481);
    }

    private void onWorldRender(WorldRenderContext context) {
        class_4587 matrices = context.matrixStack();
        class_243 cameraPos = context.camera().method_19326();
        float tickDelta = context.tickDelta();

        for (class_1684 snowball : snowballs) {
            renderTrajectory(matrices, snowball, cameraPos, tickDelta);
        }
    }

    private void renderTrajectory(class_4587 matrices, class_1684 snowball, class_243 cameraPos, float tickDelta) {
        // Subtracting the camera position makes every sampled point camera-relative, the space the
        // render matrices work in; the raycast converts back to world positions with method_1019.
        class_243 start = snowball.method_19538().method_1020(cameraPos);
        class_243 velocity = snowball.method_18798();
        // Velocity is used as-is with no drag and gravity grows with time squared, so at time 1
        // the path sits 0.5 * 0.035 = 0.0175 below the straight line.
        double gravity = -0.035;

        List<class_243> trajectoryPoints = new ArrayList<>();
        class_243 lastPos = start;

        // Step along a parabolic path (camera-relative) until a block is hit
        for (double time = 0; time < 300; time += 0.2) {
            // Time advances 0.2 per step up to 300, so a path that never hits anything has about
            // 1500 points.
            double x = start.field_1352 + velocity.field_1352 * time;
            double y = start.field_1351 + velocity.field_1351 * time + 0.5 * gravity * time * time;
            double z = start.field_1350 + velocity.field_1350 * time;

            class_243 currentPos = new class_243(x, y, z);
            // Raycasts only the segment from the previous sample to this one, in world
            // coordinates, passing the snowball as the context entity.
            class_3965 hitResult = client.field_1687.method_17742(new class_3959(lastPos.method_1019(cameraPos), currentPos.method_1019(cameraPos), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, snowball));

            // A hit ends the path at the exact hit point, converted back to camera space;
            // otherwise the sample is kept and becomes the start of the next segment.
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                trajectoryPoints.add(hitResult.method_17784().method_1020(cameraPos));
                break;
            }

            trajectoryPoints.add(currentPos);
            lastPos = currentPos;
        }

        renderGlowLine(matrices, trajectoryPoints, tickDelta);
    }

    private void renderGlowLine(class_4587 matrices, List<class_243> points, float tickDelta) {
        // A snowball whose first segment already hits yields a single point and draws nothing.
        if (points.size() < 2) {
            return;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.disableCull();

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();

        // Seven strips, each wider than the last: layer 0 has half-width 0.0325 and layer 6 has
        // 0.0325 + 6 * 0.03 = 0.2125.
        int glowLayers = 7;
        float layerSpacing = 0.03f;
        float width = 0.065f;

        Color startColor = new Color(CirclesRenderer.configHolder.get().start_color);
        Color endColor = new Color(CirclesRenderer.configHolder.get().end_color);

        // Only feeds the colour wave; values above 1000 are folded back by the modulo in
        // waveOffset.
        long gameTime = System.currentTimeMillis() % 1000 + (long)(tickDelta * 1000);

        for (int layer = 0; layer < glowLayers; layer++) {
            // Alpha falls linearly with layer: layer 0 gets 0.588 (150 of 255) and layer 6 gets
            // 0.588 / 7, about 0.084 (21).
            float layerAlpha = 0.5882353f * (1 - (float) layer / glowLayers);

            // Each layer starts its own buffer with this mode and vertex format and is submitted
            // by method_1350 after its loop, so later, wider and fainter layers blend over earlier
            // ones.
            buffer.method_1328(class_293.class_5596.field_27380, class_290.field_1576);

            for (int i = 0; i < points.size() - 1; i++) {
                class_243 start = points.get(i);
                class_243 end = points.get(i + 1);

                class_243 direction = end.method_1020(start).method_1029();
                // The segment direction is turned 90 degrees in the horizontal plane with y
                // dropped, so strips lie flat: a segment along +x gives (0, 0, 1) scaled to the
                // half-width, and a purely vertical segment gives zero width.
                class_243 perpendicular = new class_243(-direction.field_1350, 0, direction.field_1352).method_1021(width / 2 + layer * layerSpacing);

                // Each point is shifted 200 ms further along the wave, so the gradient appears to
                // travel along the line; gameTime 300 and i 4 give (300 + 800) % 1000 / 1000 =
                // 0.1.
                float waveOffset = (gameTime + i * 200) % 1000 / 1000f;
                // Point index plus wave offset, divided by the segment count and clamped to 0..1,
                // picks the gradient fraction, so points near the end clamp to endColor.
                float colorInterpolation = class_3532.method_15363((i + waveOffset) / (points.size() - 1), 0.0f, 1.0f);
                Color currentColor = interpolateColor(startColor, endColor, colorInterpolation);

                int red = currentColor.getRed();
                int green = currentColor.getGreen();
                int blue = currentColor.getBlue();

                // The push here is matched by the pop after the two vertices, so the stack depth
                // is unchanged after each segment; the points are already camera-relative, so the
                // matrix is not translated to them.
                matrices.method_22903();

                // Only the start of each segment emits vertices, one on each side of the path, so
                // the final point contributes none.
                buffer.method_22918(matrices.method_23760().method_23761(), (float) (start.field_1352 + perpendicular.field_1352), (float) start.field_1351, (float) (start.field_1350 + perpendicular.field_1350)).method_1336(red, green, blue, (int) (layerAlpha * 255)).method_1344();

                buffer.method_22918(matrices.method_23760().method_23761(), (float) (start.field_1352 - perpendicular.field_1352), (float) start.field_1351, (float) (start.field_1350 - perpendicular.field_1350)).method_1336(red, green, blue, (int) (layerAlpha * 255)).method_1344();

                matrices.method_22909();
            }

            tessellator.method_1350();
        }

        // Restores the cull and blend state changed at the top; the shader set earlier is left as
        // it is.
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private Color interpolateColor(Color startColor, Color endColor, float fraction) {
        // Linear blend per channel, clamped to 0..255: fraction 0.5 between red 200 and red 100
        // gives 150.
        int red = class_3532.method_15340((int) (startColor.getRed() + (endColor.getRed() - startColor.getRed()) * fraction), 0, 255);
        int green = class_3532.method_15340((int) (startColor.getGreen() + (endColor.getGreen() - startColor.getGreen()) * fraction), 0, 255);
        int blue = class_3532.method_15340((int) (startColor.getBlue() + (endColor.getBlue() - startColor.getBlue()) * fraction), 0, 255);
        return new Color(red, green, blue);
    }
}
