// Stand-in for Minecraft's VertexBuffer: keeps uploaded vertices and records each draw of them.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;
import standin.Recorder;

public class class_291 {
    private class_9801 uploaded;
    private boolean closed;

    public class_291(class_8555 usage) {}

    public void method_1353() {}

    public static void method_1354() {}

    public void method_1352(class_9801 buffer) {
        uploaded = buffer;
        Recorder.draw(new Recorder.Draw("upload", buffer.mode().toString(), buffer.vertices(), List.of(), null));
    }

    /**
     * This only records the draw with a copy of the view matrix. The projection and shader are
     * ignored, and a closed buffer draws nothing.
     */
    public void method_34427(Matrix4f view, Matrix4f projection, class_5944 shader) {
        if (uploaded != null && !closed)
            Recorder.draw(new Recorder.Draw("vbo", uploaded.mode().toString(), class_286.shaded(uploaded.vertices()),
                    List.of(), new Matrix4f(view)));
    }

    public void close() {
        closed = true;
    }

    /** Host only. */
    public boolean isClosed() {
        return closed;
    }

    /** Host only. */
    public int vertexCount() {
        return uploaded == null ? 0 : uploaded.vertices().size();
    }

    public enum class_8555 {
        field_44793
    }
}
