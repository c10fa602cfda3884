/*
 * Replaces first-person held-item rendering with configurable poses when the swing option is on.
 * modifySwingAnimation runs at the head of renderFirstPersonItem and, for a non-empty item,
 * cancels the original method and renders the item itself inside a pushed matrix. While the player
 * is using an item whose method_7976 is one of two use actions, it applies an eating or drinking
 * motion plus an equip offset. Otherwise applySwingTransformation poses the item from the style,
 * speed and, for CUSTOM, position, scale and rotation values read from the shared config. The arm
 * flips the sign of sideways offsets and yaw, so the two hands mirror each other.
 */
package org.GardaTix.soupapi.rendersoptimization.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.GardaTix.soupapi.rendersoptimization.SwingStyle;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_759.class)
public class CustomSwingHandMixin {
    /**
     * cancellable is required so the handler can suppress the original rendering through
     * ci.cancel().
     */
    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), locals = LocalCapture.CAPTURE_FAILEXCEPTION, cancellable = true)
    private void modifySwingAnimation(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // With panic set or the option off, this returns before cancelling, so the original
        // rendering runs unchanged.
        if (SoupApi.PANIC || !CirclesRenderer.configHolder.get().swing) {
            return;
        }
        if (item.method_7960()) {
            return;
        }
        // From here on the original method is cancelled, so any early return below leaves nothing
        // drawn for this hand this frame.
        ci.cancel();
        boolean isMainHand = hand == class_1268.field_5808;
        // The off hand uses the arm opposite to the player's method_6068.
        class_1306 arm = isMainHand ? player.method_6068() : player.method_6068().method_5928();

        // Also skips drawing when the player's own stack for this hand is empty, even if item is
        // not; nothing is rendered because the call is already cancelled.
        if ((isMainHand && player.method_6047().method_7960()) || (!isMainHand && player.method_6079().method_7960())) {
            return;
        }

        // Every transform below happens inside this push and is popped after rendering, so the
        // caller's matrix stack is left as it was.
        matrices.method_22903();

        if (player.method_6115() && (item.method_7976() == class_1839.field_8950 || item.method_7976() == class_1839.field_8946)) {
            // The two transforms compose on the stack, so swapping these calls changes the final
            // pose.
            applyEatOrDrinkTransformation(matrices, tickDelta, arm, item);
            applyEquipOffset(matrices, arm, equipProgress);
        } else {
            applySwingTransformation(CirclesRenderer.configHolder.get().swing_hand_style, matrices, swingProgress, arm);
        }

        class_759 heldItemRenderer = (class_759) (Object) this;
        // Uses display context field_4322 when arm is field_6183 and field_4321 otherwise; the
        // flag passed is whether arm is field_6182.
        heldItemRenderer.method_3233(player, item, arm == class_1306.field_6183 ? class_811.field_4322 : class_811.field_4321, arm == class_1306.field_6182, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    @Unique
    private void applySwingTransformation(SwingStyle style, class_4587 matrices, float swingProgress, class_1306 arm) {
        // +1 for field_6183 and -1 for the other arm; it mirrors every sideways placement.
        float offsetX = (arm == class_1306.field_6183) ? 1.0f : -1.0f;
        // Progress is scaled by swing_hand_speed as a percent, square-rooted and run through sine
        // over pi, giving a bump that rises fast and returns to 0 at scaled progress 1; progress
        // 0.25 at speed 100 gives sin(0.5 * pi) = 1, the peak.
        float swingAmount = class_3532.method_15374(class_3532.method_15355(swingProgress * CirclesRenderer.configHolder.get().swing_hand_speed / 100.00f) * (float) Math.PI);
        // The 0.05 floor keeps a slight offset at rest and also lifts the negative values that
        // appear when speed above 100 pushes scaled progress past 1.
        swingAmount = Math.max(swingAmount, 0.05f);

        switch (style) {
            case BASIC_SWING -> {
                matrices.method_22904(offsetX * 0.5, -0.3F, -0.7F);
                matrices.method_22905(0.55f, 0.55f, 0.55f);
                // Lerps from 0 at rest to -45 at full swing, so swingAmount 0.5 gives -22.5
                // degrees.
                float rotationX = class_3532.method_16439(swingAmount, 0, -45);
                // Yaw reaches -30 degrees on field_6183 and +30 on the other arm.
                float rotationY = class_3532.method_16439(swingAmount, 0, (arm == class_1306.field_6183 ? -10 : 10) * 3);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(rotationX));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationY));
                float forwardOffset = class_3532.method_16439(swingAmount, 0, 0.1f);
                matrices.method_46416(0, 0, forwardOffset);
            }
            case SWIPE_IN -> {
                matrices.method_22904(offsetX * 1.5, -0.8, -2.7);
                matrices.method_22905(1.3f, 1.3f, 1.3f);
                float rotationX = class_3532.method_16439(swingAmount, 0, -45);
                // Yaw reaches ±85 at full swing. SWIPE_IN subtracts it from the -70 base, so
                // field_6183 ends at yaw 15 and roll 65 + 21.25 = 86.25. SWIPE_OUT adds it
                // instead.
                float rotationY = class_3532.method_16439(swingAmount, 0, (arm == class_1306.field_6183 ? -10 : 10) * 8.5f);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(0));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-70 - rotationY));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(65 + rotationY * -0.25f));
            }
            case SWIPE_OUT -> {
                matrices.method_22904(offsetX * 1.5, -0.8, -2.7);
                matrices.method_22905(1.3f, 1.3f, 1.3f);
                float rotationX = class_3532.method_16439(swingAmount, 0, -45);
                float rotationY = class_3532.method_16439(swingAmount, 0, (arm == class_1306.field_6183 ? -10 : 10) * 8.5f);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(0));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-70 + rotationY));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(65 + rotationY * -0.25f));
            }
            case SWING_DOWN -> {
                matrices.method_22904(offsetX * 1.5, -0.8, -2.7);
                matrices.method_22905(1.3f, 1.3f, 1.3f);
                float rotationX = class_3532.method_16439(swingAmount, 0, -45);
                // SWING_DOWN keeps yaw fixed at -70 and moves only the roll, by up to 65 * 0.35 =
                // 22.75 degrees.
                float rotationY = class_3532.method_16439(swingAmount, 0, (arm == class_1306.field_6183 ? -10 : 10) * 6.5f);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(0));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-70));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(65 + rotationY * -0.35f));
            }
            case CUSTOM -> {
                // Every CUSTOM value is read from the config each frame, so edits show at once.
                // The X position and the Y swing rotation are mirrored by arm; the X and Z swing
                // rotations are not.
                float x = CirclesRenderer.configHolder.get().swing_hand_xPos;
                float y = CirclesRenderer.configHolder.get().swing_hand_yPos;
                float z = CirclesRenderer.configHolder.get().swing_hand_zPos;
                matrices.method_46416(offsetX * x, y, z);
                float xScale = CirclesRenderer.configHolder.get().swing_hand_xScale;
                float yScale = CirclesRenderer.configHolder.get().swing_hand_yScale;
                float zScale = CirclesRenderer.configHolder.get().swing_hand_zScale;
                matrices.method_22905(xScale, yScale, zScale);
                float swingRotationX = class_3532.method_16439(swingAmount, 0, CirclesRenderer.configHolder.get().swing_hand_xSwingRot);
                float swingRotationY = class_3532.method_16439(swingAmount, 0, (arm == class_1306.field_6183 ? -1 : 1) * CirclesRenderer.configHolder.get().swing_hand_ySwingRot);
                float swingRotationZ = class_3532.method_16439(swingAmount, 0, CirclesRenderer.configHolder.get().swing_hand_zSwingRot);
                float rotX = CirclesRenderer.configHolder.get().swing_hand_rotX;
                float rotY = CirclesRenderer.configHolder.get().swing_hand_rotY;
                float rotZ = CirclesRenderer.configHolder.get().swing_hand_rotZ;
                // Rotations apply in X, Y, Z order, each the static angle plus its swing-driven
                // part.
                matrices.method_22907(class_7833.field_40714.rotationDegrees(rotX + swingRotationX));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(rotY + swingRotationY));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(rotZ + swingRotationZ));
            }
        }
    }


    @Unique
    private void applyEquipOffset(class_4587 matrices, class_1306 arm, float equipProgress) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        // Places the item 0.56 to the side and lowers it a further 0.6 as equipProgress goes from
        // 0 to 1; at 0.5 the Y offset is -0.52 - 0.3 = -0.82.
        matrices.method_46416(side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
    }

    @Unique
    private void applyEatOrDrinkTransformation(class_4587 matrices, float tickDelta, class_1306 arm, class_1799 stack) {
        // useTimeLeft comes from method_6014 of the client's own player, not the player parameter,
        // adjusted by tickDelta; useFraction is useTimeLeft as a fraction of the stack's
        // method_7935.
        float useTimeLeft = class_310.method_1551().field_1724.method_6014() - tickDelta + 1.0F;
        float useFraction = useTimeLeft / stack.method_7935();
        // Below 0.8 a small vertical bob of up to 0.1 follows |cos(useTimeLeft * pi / 4)|,
        // repeating every 4 units of useTimeLeft.
        if (useFraction < 0.8F) {
            float bob = class_3532.method_15379(class_3532.method_15362(useTimeLeft / 4.0F * (float) Math.PI) * 0.1F);
            matrices.method_46416(0.0F, bob, 0.0F);
        }

        // lift stays near 1 until useFraction approaches 1 and then drops sharply: useFraction =
        // 0.9 gives 1 - 0.058, about 0.94, and useFraction = 1 gives 0.
        float lift = 1.0F - (float) Math.pow(useFraction, 27.0D);
        int side = arm == class_1306.field_6183 ? 1 : -1;
        // At lift = 1 the item moves 0.6 to the side and 0.5 down, then turns 90 degrees of yaw,
        // 10 of pitch and 30 of roll, with the side, yaw and roll mirrored by arm.
        matrices.method_46416((lift * 0.6F * side), (lift * -0.5F), (lift * 0.0F));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * lift * 90.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(lift * 10.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(side * lift * 30.0F));
    }
}
