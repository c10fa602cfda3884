// Stand-in for Minecraft's EntityRenderDispatcher: what entity renderers know of the camera.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    private final class_4184 camera;

    public class_898(class_4184 camera) {
        this.camera = camera;
    }

    public double method_23168(class_1297 entity) {
        class_243 d = entity.method_19538().method_1020(camera.method_19326());
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }

    public Quaternionf method_24197() {
        return camera.rotation();
    }
}
