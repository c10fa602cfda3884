// Part of the stand-in host: what the game would have shown, kept for tests and printed one line each.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

public final class Recorder {
    /**
     * One finished draw. kind "mesh": name is the draw mode, vertices are {x, y, z, r, g, b, a};
     * "texture": name is the texture id, vertices one {x, y, u, v, width, height, textureWidth, textureHeight};
     * "text": name is the plain string, text its pieces with their colours (null: default);
     * "item": name is the item and the display mode, transform the item's matrix.
     */
    public record Draw(String kind, String name, List<float[]> vertices, List<Map.Entry<String, Integer>> text,
                       Matrix4f transform) {}

    public record Sound(String id, float volume, float pitch) {}

    public static final List<Draw> DRAWS = new ArrayList<>();
    public static final List<Object> PARTICLES = new ArrayList<>();
    public static final List<Sound> SOUNDS = new ArrayList<>();
    public static final List<String> CHAT = new ArrayList<>();

    public static void draw(Draw draw) {
        DRAWS.add(draw);
        String what = switch (draw.kind()) {
            case "mesh" -> draw.vertices().size() + " vertices";
            case "text" -> "\"" + draw.name() + "\"" + (draw.text().stream().anyMatch(e -> e.getValue() != null) ? " coloured" : "");
            default -> "";
        };
        print("[draw] " + draw.kind() + " " + (draw.kind().equals("text") ? "" : draw.name() + " ") + what);
    }

    public static void particle(Object particle, String summary) {
        PARTICLES.add(particle);
        print("[particle] " + summary);
    }

    public static void sound(Sound sound) {
        SOUNDS.add(sound);
        print(String.format("[sound] %s volume %.2f pitch %.2f", sound.id(), sound.volume(), sound.pitch()));
    }

    public static void chat(String line, boolean error) {
        CHAT.add(line);
        print("[chat] " + (error ? "(error) " : "") + line);
    }

    public static void print(String line) {
        System.out.println(line);
    }

    public static void clear() {
        DRAWS.clear();
        PARTICLES.clear();
        SOUNDS.clear();
        CHAT.clear();
    }
}
