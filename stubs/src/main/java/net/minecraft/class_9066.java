// Stand-in for Minecraft's EntityAttachments: an entity's attachment points (the name tag above its head).
package net.minecraft;

public class class_9066 {
    private final float height;

    public class_9066(float width, float height) {
        this.height = height;
    }

    public class_243 method_55675(class_9064 type, int index, float yaw) {
        return type == class_9064.field_47745 && index == 0 ? new class_243(0, height, 0) : null;
    }
}
