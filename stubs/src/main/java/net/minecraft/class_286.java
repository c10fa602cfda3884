// Stand-in for Minecraft's BufferRenderer: draws a built buffer, recorded as a "mesh" draw.
package net.minecraft;

import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import standin.Recorder;

public final class class_286 {
    public static void method_43433(class_9801 buffer) {
        Recorder.draw(new Recorder.Draw("mesh", buffer.mode().toString(), shaded(buffer.vertices()), List.of(), null));
    }

    /** Vertex colours times the shader colour, as the shader outputs them. */
    static List<float[]> shaded(List<float[]> vertices) {
        float[] c = RenderSystem.getShaderColor();
        return vertices.stream().map(v -> new float[] {v[0], v[1], v[2], v[3] * c[0], v[4] * c[1], v[5] * c[2], v[6] * c[3]})
                .toList();
    }
}
