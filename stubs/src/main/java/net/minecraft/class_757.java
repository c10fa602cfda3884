// Stand-in for Minecraft's GameRenderer: holds the camera and the built-in shader programs.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");
    private static final class_5944 POSITION = new class_5944("position");
    private final class_4184 camera;

    public class_757(class_4184 camera) {
        this.camera = camera;
    }

    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }

    public static class_5944 method_34539() {
        return POSITION;
    }

    public class_4184 method_19418() {
        return camera;
    }
}
