// Stand-in for Minecraft's Camera: where the world is seen from (the focused entity's eyes).
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = class_243.ZERO;
    private final Quaternionf rotation = new Quaternionf();

    public void update(class_1297 focus, float tickDelta) {
        // Position and pitch ignore tickDelta here; Minecraft's camera interpolates both.
        pos = focus.method_19538().method_1019(new class_243(0, focus.method_5751(), 0));
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(focus.method_5705(tickDelta)),
                -(float) Math.toRadians(focus.method_36455()), 0);
    }

    public class_243 method_19326() {
        return pos;
    }

    public class_2338 method_19328() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public Quaternionf rotation() {
        return rotation;
    }
}
