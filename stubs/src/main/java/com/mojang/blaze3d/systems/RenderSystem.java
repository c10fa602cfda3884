// Stand-in for Minecraft's RenderSystem: the render state (shader, shader colour, projection, GL capabilities).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public final class RenderSystem {
    private static Supplier<class_5944> shader = () -> null;
    private static final float[] SHADER_COLOR = {1, 1, 1, 1};
    private static final Matrix4f PROJECTION = new Matrix4f();

    public static void setShader(Supplier<class_5944> supplier) {
        shader = supplier;
    }

    public static class_5944 getShader() {
        return shader.get();
    }

    public static Matrix4f getProjectionMatrix() {
        return PROJECTION;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() {
        return SHADER_COLOR;
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void defaultBlendFunc() {
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    public static void enableCull() {
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void disableCull() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    public static void enableDepthTest() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    /**
     * The width is dropped in this stub, unlike Minecraft's RenderSystem, which stores it for the
     * line shader.
     */
    public static void lineWidth(float width) {}

    /**
     * The function is ignored in this stub, unlike Minecraft's, which sets the GL depth function.
     */
    public static void depthFunc(int func) {}
}
