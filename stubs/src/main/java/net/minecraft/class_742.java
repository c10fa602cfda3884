// Stand-in for Minecraft's AbstractClientPlayerEntity: a player as the client sees it, with list entry and skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    private class_640 field_3901;

    protected class_742(class_638 world, GameProfile profile) {
        super(world, new class_2338(0, class_1937.GROUND_Y, 0), 0.0f, profile);
    }

    /** The default skin; players here have no cape of their own. */
    public class_8685 getSkinTextures() {
        if (field_3901 == null) {
            field_3901 = class_310.method_1551().method_1562().method_2880().stream()
                    .filter(e -> e.method_2966().getId().equals(getGameProfile().getId())).findFirst().orElse(null);
        }
        return new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"), null,
                null, null, "wide", false);
    }
}
