/*
 * Draws a coloured ring in place of the vanilla crosshair whenever the config's crosshair flag is
 * on and SoupApi.PANIC is false. The injected hook cancels the original method and calls
 * renderCustomCrosshair. That method reads every setting from CirclesRenderer.configHolder again
 * on each frame, so a config change shows on the next draw.
 */
package org.GardaTix.soupapi.hudaddon.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_329.class)
public class CrosshairMixin {

    /**
     * Runs at the start of renderCrosshair. Cancelling there skips the whole vanilla body, while
     * returning without cancelling lets it draw as usual.
     */
    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    public void onRenderCrosshair(net.minecraft.class_332 context, class_9779 tickCounter, CallbackInfo ci) {

        if(SoupApi.PANIC) return;

        if (CirclesRenderer.configHolder.get().crosshair) {
            ci.cancel();
            renderCustomCrosshair(context, tickCounter.method_60637(true));
        }
    }

    @Unique
    private void renderCustomCrosshair(net.minecraft.class_332 context, float tickDelta) {

        class_310 mc = class_310.method_1551();
        int width = context.method_51421();
        int height = context.method_51443();
        // The segment count grows with the radius so larger rings stay smooth: crosshair_rad 5
        // gives 20 + 4 × 5 = 40 segments.
        int numberOfTriangles = 20 + 4 * CirclesRenderer.configHolder.get().crosshair_rad;
        float outerRadius = CirclesRenderer.configHolder.get().crosshair_rad;
        float innerRadius = outerRadius - CirclesRenderer.configHolder.get().crosshair_thick;

        // The 0.1 offset keeps some segments filled. With 40 segments, a value of 0.5 fills
        // (int)(40 × 0.6) = 24, a value of 0 still fills 4, and any value of 0.9 or more fills all
        // 40.
        float attackProgress = mc.field_1724.method_7261(0.5f) + 0.1f;
        int filledSegments = (int) (numberOfTriangles * attackProgress);

        // Integer halves, so an odd width of 855 puts the centre at 427.
        int centerX = width / 2;
        int centerY = height / 2;

        RenderSystem.setShader(class_757::method_34540);
        class_289 tessellator = class_289.method_1348();
        class_287 bufferBuilder = tessellator.method_60827(class_293.class_5596.field_27380, class_290.field_1576);

        // Phase of the colour wave. A larger crosshair_speed moves the colours faster, and adding
        // tickDelta keeps the motion smooth between whole ticks.
        float time = (tickDelta + mc.field_1724.field_6012) * CirclesRenderer.configHolder.get().crosshair_speed / 100;

        // Runs numberOfTriangles + 1 times so the last pair lands at angle 2π, on top of the
        // first, and closes the ring.
        for (int i = 0; i <= numberOfTriangles; i++) {
            double angle = (2.0 * Math.PI / numberOfTriangles) * i;
            float red, green, blue;

            if (i < filledSegments) {
                // Maps the sine from −1..1 into 0..1 and offsets it by the segment's angle, so the
                // gradient travels around the ring as time grows.
                float blendFactor = (float) (Math.sin(time + i * Math.PI * 2.0 / numberOfTriangles) * 0.5 + 0.5);
                // Blends channels unpacked from 0xRRGGBB ints: red from bits 16–23, green from
                // 8–15, blue from 0–7. With blendFactor 0.25, a start red of 200 and an end red of
                // 40 give 0.75 × 200 + 0.25 × 40 = 160.
                red = (1.0f - blendFactor) * ((CirclesRenderer.configHolder.get().start_color >> 16) & 0xFF) + blendFactor * ((CirclesRenderer.configHolder.get().end_color >> 16) & 0xFF);
                green = (1.0f - blendFactor) * ((CirclesRenderer.configHolder.get().start_color >> 8) & 0xFF) + blendFactor * ((CirclesRenderer.configHolder.get().end_color >> 8) & 0xFF);
                blue = (1.0f - blendFactor) * (CirclesRenderer.configHolder.get().start_color & 0xFF) + blendFactor * (CirclesRenderer.configHolder.get().end_color & 0xFF);
            } else {
                red = (CirclesRenderer.configHolder.get().crosshair_background_color >> 16) & 0xFF;
                green = (CirclesRenderer.configHolder.get().crosshair_background_color >> 8) & 0xFF;
                blue = CirclesRenderer.configHolder.get().crosshair_background_color & 0xFF;
            }

            // Scales the 0–255 channels into the 0–1 range that the vertex colour call takes, so
            // 160 becomes about 0.627.
            red /= 255.0f;
            green /= 255.0f;
            blue /= 255.0f;

            float outerX = centerX + (float) (Math.cos(angle) * outerRadius);
            float outerY = centerY + (float) (Math.sin(angle) * outerRadius);
            // Each step emits an outer vertex and then an inner one, so consecutive pairs span a
            // band between the two radii that is crosshair_thick wide.
            bufferBuilder.method_22912(outerX, outerY, 0.0f).method_22915(red, green, blue, 1.0f);

            float innerX = centerX + (float) (Math.cos(angle) * innerRadius);
            float innerY = centerY + (float) (Math.sin(angle) * innerRadius);
            bufferBuilder.method_22912(innerX, innerY, 0.0f).method_22915(red, green, blue, 1.0f);
        }

        // Every vertex is submitted in a single draw after the loop.
        class_286.method_43433(bufferBuilder.method_60800());
    }
}
