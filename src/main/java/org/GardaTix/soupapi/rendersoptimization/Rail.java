/*
 * Holds the data and math for fading per-player trails: a map from player UUID to a trail of
 * positioned segments whose age drives their alpha, plus packed-RGB helpers that blend colors. The
 * mod entry point does nothing when initialized.
 */
package org.GardaTix.soupapi.rendersoptimization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_243;

public class Rail implements ModInitializer {

    @Override
    public void onInitialize() {
    }

    private final Map<UUID, PlayerTrail> playerTrails = new HashMap<>();
    private static final float SEGMENT_LIFETIME = 1.35f;
    private static final float FADE_IN_TIME = 0.2f;

    private static class TrailSegment {
        class_243 position;
        float age;
        TrailSegment(class_243 pos) {
            this.position = pos;
            this.age = 0;
        }
    }

    private static class PlayerTrail {
        List<TrailSegment> segments = new ArrayList<>();
        class_243 lastPosition;
    }

    /**
     * Alpha ramps linearly from 0 to 255 over the first 0.2 of age, then falls linearly back to 0
     * by age 1.35. For example, age 0.1 gives 127, age 0.775 gives 255 * (1 - 0.575 / 1.15) =
     * 127.5, cut to 127, and any age of 1.35 or more gives 0.
     */
    private int calculateAlpha(float age) {
        if (age < FADE_IN_TIME) {
            return (int)(255 * (age / FADE_IN_TIME));
        } else if (age < SEGMENT_LIFETIME) {
            return (int)(255 * (1 - ((age - FADE_IN_TIME) / (SEGMENT_LIFETIME - FADE_IN_TIME))));
        }
        return 0;
    }

    /**
     * Blends each 8-bit channel linearly, so t = 0 gives color1 and t = 1 gives color2; any alpha
     * byte in the inputs is dropped from the result.
     */
    private int interpolateColor(int color1, int color2, float t) {
        int r1 = getRed(color1), g1 = getGreen(color1), b1 = getBlue(color1);
        int r2 = getRed(color2), g2 = getGreen(color2), b2 = getBlue(color2);

        int r = (int)(r1 + (r2 - r1) * t);
        int g = (int)(g1 + (g2 - g1) * t);
        int b = (int)(b1 + (b2 - b1) * t);

        return (r << 16) | (g << 8) | b;
    }

    private int getRed(int color) { return (color >> 16) & 0xFF; }
    private int getGreen(int color) { return (color >> 8) & 0xFF; }
    private int getBlue(int color) { return color & 0xFF; }
}
