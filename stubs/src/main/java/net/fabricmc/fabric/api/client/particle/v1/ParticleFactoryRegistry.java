// Stand-in for Fabric API's ParticleFactoryRegistry: client factories for particle types.
package net.fabricmc.fabric.api.client.particle.v1;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_707;
import net.minecraft.class_7923;
import standin.Recorder;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new LinkedHashMap<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        pending.put(type, factory);
    }

    /** Host: the game's resource reload; builds each factory with the sprites named by assets/<ns>/particles/<name>.json. */
    public void load() {
        pending.forEach((type, factory) -> {
            class_2960 id = class_7923.field_41180.id(type);
            List<class_2960> sprites = sprites(id);
            factories.put(type, factory.create(new Sprites(sprites)));
            Recorder.print("[particles] " + id + " " + sprites);
        });
    }

    /** Host: the factory built for this type, or null. */
    public class_707<?> factory(class_2396<?> type) {
        return factories.get(type);
    }

    private static List<class_2960> sprites(class_2960 id) {
        class_3300 resources = class_310.method_1551().method_1478();
        class_2960 file = class_2960.method_60655(id.namespace(), "particles/" + id.path() + ".json");
        List<class_2960> sprites = new ArrayList<>();
        try (Reader reader = new InputStreamReader(resources.method_14486(file)
                .orElseThrow(() -> new IllegalStateException("Missing particle description " + file)).method_14482())) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                String[] name = e.getAsString().split(":", 2);
                class_2960 texture = name.length == 2 ? class_2960.method_60655(name[0], "textures/particle/" + name[1] + ".png")
                        : class_2960.method_60655("minecraft", "textures/particle/" + name[0] + ".png");
                if (resources.method_14486(texture).isEmpty()) {
                    throw new IllegalStateException("Missing particle texture " + texture + " for " + id);
                }
                sprites.add(texture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sprites;
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    private record Sprites(List<class_2960> getSprites) implements FabricSpriteProvider {
        @Override
        public class_2960 method_18138(int age, int maxAge) {
            // The index is age * (count - 1) / maxAge, so 3 sprites at age 5 of 10 give 5 * 2 / 10
            // = 1. A maxAge of 0 is taken as 1, and the result is an identifier where the game's
            // provider returns a sprite.
            return getSprites.get(age * (getSprites.size() - 1) / Math.max(maxAge, 1));
        }
    }
}
