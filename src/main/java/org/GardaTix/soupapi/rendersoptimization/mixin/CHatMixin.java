/*
 * Draws a spinning translucent cone over the head of each player on the friend list, once before
 * the living-entity renderer's render methods run and once after. Both hooks return early while
 * the panic flag is set or the head option is off in the shared config. They then call the same
 * cone routine, which pushes the matrix stack, places and spins the cone, emits one triangle fan
 * colored from the config's start and end colors, and pops the stack. The pass before the model
 * uses darker colors and walks the rim in reversed winding order.
 */
package org.GardaTix.soupapi.rendersoptimization.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.listsoptimizer.FriendCommandClient;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class CHatMixin<T extends class_1309> {

    /**
     * Runs at the head of each method whose name starts with render, before the model is drawn,
     * and passes isDown as true.
     */
    @Inject(at = @At("HEAD"), method = { "render*" })
    private void renderChinaHatDown(T livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {
        if (SoupApi.PANIC || !CirclesRenderer.configHolder.get().head_optimization) return;
        // Only players whose display-name string is on the friend list get a cone; other living
        // entities are skipped.
        if (livingEntity instanceof class_1657 player && FriendCommandClient.isFriend(player.method_5477().getString())) {
            renderChinaHatCircle(matrixStack, player, tickDelta, true);
        }
    }

    @Inject(at = @At("TAIL"), method = { "render*" })
    private void renderChinaHatUp(T livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {
        if (SoupApi.PANIC || !CirclesRenderer.configHolder.get().head_optimization) return;
        if (livingEntity instanceof class_1657 player && FriendCommandClient.isFriend(player.method_5477().getString())) {
            renderChinaHatCircle(matrixStack, player, tickDelta, false);
        }
    }

    /**
     * Draws one apex vertex 0.38 above the rim centre, then 41 rim vertices at radius 0.6. When
     * isDown is true, both colors are darkened twice.
     */
    @Unique
    private void renderChinaHatCircle(class_4587 stack, class_1657 player, float tickDelta, boolean isDown) {
        // Pushing here and popping at the end keeps the translations and rotations below out of
        // the caller's stack.
        stack.method_22903();

        float eyeHeight = player.method_5751();
        // Lifts the origin to eye height plus 0.132, so the rim sits just above the head.
        stack.method_22904(0, eyeHeight + 0.132, 0);

        // Yaw and pitch are interpolated from the previous-tick field toward the current value;
        // for example, 10 and 20 at tickDelta 0.5 give 15.
        float yaw = player.field_5982 + (player.method_36454() - player.field_5982) * tickDelta;
        float pitch = player.field_6004 + (player.method_36455() - player.field_6004) * tickDelta;

        // Turns the cone about the Y axis by the negated interpolated yaw, so it follows the
        // body's heading.
        stack.method_22907(class_7833.field_40716.rotationDegrees(-yaw));

        // Shifts the cone with pitch: pitch 90 gives -0.075, pitch -90 gives +0.075, and level
        // gives 0.
        double vertOffset = -Math.sin(Math.toRadians(pitch)) * 0.075;
        stack.method_22904(0, vertOffset, 0);

        float radius = 0.6f;
        float rotationSpeed = 5.7f;
        // The spin grows 5.7 degrees per tick from the entity's tick counter and wraps below 360;
        // for example, 100 ticks at tickDelta 0 give 570 % 360 = 210.
        float rotationAngle = ((tickDelta + player.field_6012) * rotationSpeed) % 360f;
        stack.method_22907(class_7833.field_40716.rotationDegrees(rotationAngle));

        // Blending lets the apex and rim alpha show through, and the LEQUAL depth test keeps the
        // cone hidden behind nearer geometry.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(1.0f);
        RenderSystem.depthFunc(GL11.GL_LEQUAL);
        RenderSystem.enableDepthTest();
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);

        Matrix4f matrix = stack.method_23760().method_23761();
        class_289 tessellator = class_289.method_1348();
        // A triangle fan in position-color format: the first vertex is the shared apex, and each
        // later rim vertex closes a triangle with it and the vertex before.
        class_287 buffer = tessellator.method_60827(
                class_293.class_5596.field_27381,
                class_290.field_1576
        );

        Color baseColor1 = new Color(CirclesRenderer.configHolder.get().start_color);
        Color baseColor2 = new Color(CirclesRenderer.configHolder.get().end_color);

        Color color1 = isDown ?
                baseColor1.darker().darker() :
                baseColor1;
        Color color2 = isDown ?
                baseColor2.darker().darker() :
                baseColor2;

        // The apex is always white at 0.55 alpha, whatever the config colors are.
        buffer.method_22918(matrix, 0.0f, 0.38f, 0.0f)
                .method_22915(1f, 1f, 1f, 0.55f);

        // The down pass counts i from 0 up to 40 and the up pass from 0 down to -40; at 9 degrees
        // per step both close a full 360-degree ring, the second in reverse order.
        int circleSegments = isDown ? 40 : -40;
        for (int i = 0; isDown ? i <= circleSegments : i >= circleSegments; i += isDown ? 1 : -1) {
            double angle = Math.toRadians(i * 9);
            float x = (float) (Math.sin(angle) * radius);
            float z = (float) (-Math.cos(angle) * radius);

            // The negative i of the up pass is divided by -40, so position runs from 0 to 1 in
            // both passes; for example, i = -20 gives 0.5.
            float gradientPosition = (float)i / circleSegments;
            Color interpolatedColor = interpolateColor(color1, color2, gradientPosition);

            // Rim alpha is the config percentage divided by 100, so 50 becomes 0.5.
            buffer.method_22918(matrix, x, 0.0f, z)
                    .method_22915(interpolatedColor.getRed()/255f,
                            interpolatedColor.getGreen()/255f,
                            interpolatedColor.getBlue()/255f,
                            CirclesRenderer.configHolder.get().head_optimization_alpha/100f);
        }

        // Finishes the buffer and draws the whole fan at once with the shader and GL state set
        // above.
        class_286.method_43433(buffer.method_60800());

        stack.method_22909();
    }
    /**
     * Makes the rim a there-and-back gradient so both ends of the ring meet in the same color:
     * position 0.25 is halfway to color2, 0.5 is color2, 0.75 is halfway back and 1 is color1
     * again.
     */
    @Unique
    private Color interpolateColor(Color color1, Color color2, float position) {
        // Первая половина: от color1 к color2, вторая: обратно к color1
        float interpFactor = position <= 0.5f ? position * 2 : (position - 0.5f) * 2;

        boolean isFirstHalf = position <= 0.5f;

        int red = class_3532.method_48781(interpFactor,
                isFirstHalf ? color1.getRed() : color2.getRed(),
                isFirstHalf ? color2.getRed() : color1.getRed()
        );
        int green = class_3532.method_48781(interpFactor,
                isFirstHalf ? color1.getGreen() : color2.getGreen(),
                isFirstHalf ? color2.getGreen() : color1.getGreen()
        );
        int blue = class_3532.method_48781(interpFactor,
                isFirstHalf ? color1.getBlue() : color2.getBlue(),
                isFirstHalf ? color2.getBlue() : color1.getBlue()
        );

        return new Color(red, green, blue);
    }
}
