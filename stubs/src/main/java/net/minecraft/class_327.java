// Stand-in for Minecraft's TextRenderer: measures text (6 px a character) and records each text draw.
package net.minecraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import standin.Recorder;

public class class_327 {
    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 vertexConsumers, class_6415 layer, int backgroundColor, int light) {
        Recorder.draw(text(text.method_30937(), x, y, color, new Matrix4f(matrix)));
        return (int) x + method_27525(text);
    }

    /** A "text" draw: pieces with their colours (null: the default), one vertex {x, y, r, g, b, a} of the default colour. */
    static Recorder.Draw text(class_5481 text, float x, float y, int argb, Matrix4f transform) {
        List<Map.Entry<String, Integer>> pieces = new ArrayList<>();
        StringBuilder plain = new StringBuilder();
        text.visit((s, c) -> {
            pieces.add(new AbstractMap.SimpleEntry<>(s, c));
            plain.append(s);
        });
        return new Recorder.Draw("text", plain.toString(), List.<float[]>of(vertex(x, y, argb)), pieces, transform);
    }

    static float[] vertex(float x, float y, int argb) {
        return new float[] {x, y, (argb >> 16 & 255) / 255f, (argb >> 8 & 255) / 255f, (argb & 255) / 255f,
                (argb >>> 24) / 255f};
    }

    public enum class_6415 {
        field_33993, field_33994
    }
}
