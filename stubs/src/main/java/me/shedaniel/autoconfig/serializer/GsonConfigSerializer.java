// Stand-in for AutoConfig's GsonConfigSerializer: the config as pretty JSON in config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import standin.Recorder;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Class<T> configClass;
    private final Path path;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        // This path is relative to the working directory, where AutoConfig resolves the file under
        // the loader's config directory.
        this.path = Path.of("config", definition.name() + ".json");
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            // AutoConfig throws its own checked SerializationException here instead.
            throw new UncheckedIOException(e);
        }
    }

    /** A file that does not parse is reported and the defaults are used. */
    @Override
    public T deserialize() {
        if (Files.exists(path)) {
            try {
                T config = gson.fromJson(Files.readString(path), configClass);
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                Recorder.print("[config] " + path + " unreadable, using defaults: " + e.getMessage());
            }
        }
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
