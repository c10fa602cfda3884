// Stand-in for LWJGL's GL11: no OpenGL context here, so it only keeps which capabilities are enabled.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

import standin.Recorder;

public final class GL11 {
    public static final int GL_LEQUAL = 0x0203, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303,
            GL_LINE_SMOOTH = 0x0B20, GL_CULL_FACE = 0x0B44, GL_DEPTH_TEST = 0x0B71, GL_BLEND = 0x0BE2,
            GL_LINE_SMOOTH_HINT = 0x0C52, GL_NICEST = 0x1102;
    private static final Set<Integer> ENABLED = new HashSet<>();

    public static void glEnable(int cap) {
        if (ENABLED.add(cap))
            Recorder.print("[gl] " + name(cap) + " on");
    }

    public static void glDisable(int cap) {
        if (ENABLED.remove(cap))
            Recorder.print("[gl] " + name(cap) + " off");
    }

    /**
     * Blend factors and hints are ignored here, whereas LWJGL passes them to the current OpenGL
     * context.
     */
    public static void glBlendFunc(int src, int dst) {}

    public static void glHint(int target, int mode) {}

    private static String name(int cap) {
        return switch (cap) {
            case GL_BLEND -> "GL_BLEND";
            case GL_CULL_FACE -> "GL_CULL_FACE";
            case GL_DEPTH_TEST -> "GL_DEPTH_TEST";
            case GL_LINE_SMOOTH -> "GL_LINE_SMOOTH";
            default -> "0x" + Integer.toHexString(cap);
        };
    }
}
