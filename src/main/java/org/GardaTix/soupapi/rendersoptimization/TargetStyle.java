/*
 * Enumerates target marker styles, each bound once at class load to one texture identifier in the
 * soupapi namespace under textures/target/; getTexture returns that identifier so a renderer can
 * draw the chosen style.
 */
package org.GardaTix.soupapi.rendersoptimization;

import net.minecraft.class_2960;

public enum TargetStyle {
    DOUBLE_CORNERS(class_2960.method_60655("soupapi","textures/target/double_corners.png")),
    ONE_CORNERS(class_2960.method_60655("soupapi","textures/target/one_corners.png")),
    OLD_TARGET(class_2960.method_60655("soupapi","textures/target/old_target.png")),
    TWO_ARROWS(class_2960.method_60655("soupapi","textures/target/two_arrows.png")),
    LEGEND(class_2960.method_60655("soupapi","textures/target/legend.png")),
    CROSSHAIR(class_2960.method_60655("soupapi","textures/target/crosshair.png"));

    private final class_2960 texture;

    TargetStyle(class_2960 texture) {
        this.texture = texture;
    }

    public class_2960 getTexture() {
        return texture;
    }
}
