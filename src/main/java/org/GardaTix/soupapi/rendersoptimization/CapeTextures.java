package org.GardaTix.soupapi.rendersoptimization;

import net.minecraft.class_2960;

/**
 * Each cape is bound to one texture under the soupapi namespace.
 */
public enum CapeTextures {
    CUSTOM_1UP(class_2960.method_60655("soupapi", "textures/capes/custom_1up.png"));

    private final class_2960 texturePath;

    CapeTextures(class_2960 texturePath) {
        this.texturePath = texturePath;
    }

    public class_2960 getTexturePath() {
        return texturePath;
    }
}
