/*
 * Draws one 32-pixel slot of a vertical sprite strip and moves to the next slot on every fifth
 * value of the caller's counter. animOffset is static, so every caller shares and advances the
 * same animation position.
 */
package org.GardaTix.soupapi.modMenuUtils;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public class UpdateAnimationIcon {

    /**
     * Passed as the strip height and used to find the last slot: 896 / 32 gives 28 slots, the last
     * starting at 864.
     */
    private static final int MAX_FRAMES = 896;
    public static final class_2960 ANIM_ICON = class_2960.method_60655("soupapi",
            "textures/gui/sprites/icon/anim_icon.png");

    private static int animOffset = 0;
    private static int animTestOffset = 0;

    public static void renderIcon(class_332 drawContext, int x, int y, int frames) {
        // With a counter running 1, 2, 3 and so on, the slot advances at 5, 10 and 15, so two
        // callers rendering in the same frame can each advance it.
        if (frames % 5 == 0) {
            // After the last frame (MAX_FRAMES - 32) it wraps to 32, not 0, so frame 0 is only
            // seen before the first wrap.
            if (animOffset != MAX_FRAMES - 32) {
                animOffset += 32;
            } else {
                animOffset = 32;
            }
        }

        drawContext.method_25290(
            ANIM_ICON,
            x,
            y,
            0,
            animOffset,
        32,
            32,
            32,
            MAX_FRAMES
        );
    }

}
