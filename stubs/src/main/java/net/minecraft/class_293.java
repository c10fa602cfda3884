// Stand-in for Minecraft's VertexFormat (and its DrawMode): which attributes a vertex has.
package net.minecraft;

public final class class_293 {
    public enum class_5596 {
        field_27377("LINES"), field_27380("TRIANGLE_STRIP"), field_27381("TRIANGLE_FAN"), field_27382("QUADS");

        private final String label;

        class_5596(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
