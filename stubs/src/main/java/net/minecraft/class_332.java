// Stand-in for Minecraft's DrawContext: the screen size and the 2D draws, each recorded.
package net.minecraft;

import java.util.List;

import standin.Recorder;

public class class_332 {
    private final int width;
    private final int height;

    public class_332(int scaledWidth, int scaledHeight) {
        this.width = scaledWidth;
        this.height = scaledHeight;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        Recorder.draw(new Recorder.Draw("texture", texture.toString(),
                List.<float[]>of(new float[] {x, y, u, v, w, h, texW, texH}), List.of(), null));
    }

    /** Host only. */
    public void drawText(class_5481 text, int x, int y, int color) {
        Recorder.draw(class_327.text(text, x, y, color, null));
    }

    /** Host only. */
    public void drawText(String text, int x, int y, int color) {
        drawText(class_2561.method_43470(text).method_30937(), x, y, color);
    }

    /** Host only: vertex {x1, y1, x2, y2, r, g, b, a}. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        float[] c = class_327.vertex(0, 0, color);
        Recorder.draw(new Recorder.Draw("fill", String.format("#%08x", color),
                List.<float[]>of(new float[] {x1, y1, x2, y2, c[2], c[3], c[4], c[5]}), List.of(), null));
    }
}
