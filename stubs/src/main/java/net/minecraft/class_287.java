// Stand-in for Minecraft's BufferBuilder: collects vertices {x, y, z, r, g, b, a} for one draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    private final List<float[]> vertices = new ArrayList<>();
    private class_293.class_5596 mode;
    private float[] current;

    /**
     * The format argument is ignored.
     */
    public void method_1328(class_293.class_5596 mode, class_293 format) {
        this.mode = mode;
        vertices.clear();
    }

    public class_287 method_22912(float x, float y, float z) {
        current = new float[] {x, y, z, 1, 1, 1, 1};
        vertices.add(current);
        return this;
    }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(p.x, p.y, p.z);
    }

    public class_287 method_22915(float r, float g, float b, float a) {
        current[3] = r;
        current[4] = g;
        current[5] = b;
        current[6] = a;
        return this;
    }

    public class_287 method_1336(int r, int g, int b, int a) {
        return method_22915(r / 255f, g / 255f, b / 255f, a / 255f);
    }

    public class_287 method_1344() {
        return this;
    }

    /**
     * An empty builder gives an empty buffer here, unlike Minecraft's end(), which throws.
     */
    public class_9801 method_60800() {
        class_9801 built = new class_9801(mode, List.copyOf(vertices));
        vertices.clear();
        return built;
    }
}
