// Stand-in for Fabric Loader's mod discovery: reads every fabric.mod.json on the classpath and creates entrypoints.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Loader {
    private static List<JsonObject> mods;
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    /**
     * Every fabric.mod.json found is kept, without the environment, dependency or duplicate-id
     * checks that Fabric Loader applies.
     */
    private static synchronized List<JsonObject> mods() {
        if (mods == null) {
            // The game itself is a built-in mod, as Fabric Loader lists it.
            List<JsonObject> found = new ArrayList<>(List.of(JsonParser.parseString("{\"id\": \"minecraft\", \"name\": \"Minecraft\"}").getAsJsonObject()));
            try {
                for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
                    found.add(read(url));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mods = found;
        }
        return mods;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
            StringBuilder line = new StringBuilder("[loader] loaded " + id(mod) + " (" + name(mod) + ") with");
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null) {
                entrypoints.entrySet().forEach(e -> line.append(' ').append(e.getValue().getAsJsonArray().size())
                        .append(' ').append(e.getKey()).append(','));
            }
            System.out.println(line + " " + strings(mod, "mixins").size() + " mixin configs");
            return mod;
        }
    }

    private static String id(JsonObject mod) {
        return mod.get("id").getAsString();
    }

    private static String name(JsonObject mod) {
        return mod.has("name") ? mod.get("name").getAsString() : id(mod);
    }

    private static List<String> strings(JsonObject object, String key) {
        List<String> list = new ArrayList<>();
        JsonArray array = object != null ? object.getAsJsonArray(key) : null;
        if (array != null) {
            for (JsonElement element : array) {
                // Only plain string entries work; an object entry, which Fabric allows for
                // entrypoints and mixin configs, makes getAsString throw.
                list.add(element.getAsString());
            }
        }
        return list;
    }

    public static List<String> modIds() {
        return mods().stream().map(Loader::id).toList();
    }

    private static JsonObject mod(String id) {
        return mods().stream().filter(mod -> id(mod).equals(id)).findFirst().orElse(null);
    }

    public static String modName(String id) {
        JsonObject mod = mod(id);
        return mod != null ? name(mod) : null;
    }

    public static String environment(String id) {
        JsonObject mod = mod(id);
        return mod != null && mod.has("environment") ? mod.get("environment").getAsString() : "*";
    }

    public static String modOf(Object entrypoint) {
        String className = entrypoint.getClass().getName();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null
                    && entrypoints.keySet().stream().anyMatch(key -> strings(entrypoints, key).contains(className))) {
                return id(mod);
            }
        }
        return null;
    }

    public static List<String> mixinConfigs() {
        return mods().stream().flatMap(mod -> strings(mod, "mixins").stream()).toList();
    }

    public static synchronized <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods()) {
            for (String className : strings(mod.getAsJsonObject("entrypoints"), key)) {
                Object instance = INSTANCES.get(className);
                if (instance == null) {
                    try {
                        // The class needs an accessible no-argument constructor; a Fabric
                        // Class::member reference fails to load here and becomes an
                        // IllegalStateException.
                        instance = Class.forName(className, true, Loader.class.getClassLoader())
                                .getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + key + " entrypoint " + className, e);
                    }
                    INSTANCES.put(className, instance);
                }
                result.add(type.cast(instance));
            }
        }
        return result;
    }
}
