// Stand-in for the Cloth Config screen AutoConfig builds: options by category from the annotations, saved on done.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import standin.Recorder;

public class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final class_437 parent;
    private final String key;
    private final Map<String, List<Field>> categories = new LinkedHashMap<>();
    /** the widgets' values, written to the config on done */
    private final Map<Field, Object> values = new LinkedHashMap<>();

    public ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
        // Text.of makes the key itself the literal title, while AutoConfig builds a translatable
        // title, so the game shows its translation.
        super(class_2561.method_30163(key(holder) + ".title"));
        this.holder = holder;
        this.parent = parent;
        this.key = key(holder);
        for (Field field : holder.get().getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                ConfigEntry.Category category = field.getAnnotation(ConfigEntry.Category.class);
                categories.computeIfAbsent(category == null ? "default" : category.value(), c -> new ArrayList<>()).add(field);
                values.put(field, get(field, holder.get()));
            }
        }
    }

    private static String key(ConfigHolder<?> holder) {
        return "text.autoconfig." + holder.get().getClass().getAnnotation(Config.class).name();
    }

    private static Object get(Field field, Object config) {
        try {
            return field.get(config);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The option as its widget shows it, with its bounds or constants. */
    private String describe(Field field) {
        Object value = values.get(field);
        ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
        String extra = bounds != null ? " [" + bounds.min() + ".." + bounds.max() + "]"
                : field.getType().isEnum() ? " " + Arrays.toString(field.getType().getEnumConstants()) : "";
        return field.getName() + ": " + (field.isAnnotationPresent(ConfigEntry.ColorPicker.class)
                ? String.format("#%06X", (Integer) value & 0xFFFFFF) : value) + extra;
    }

    @Override
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int y = 8;
        context.drawText(title.getString(), 10, y, 0xFFFFFFFF);
        for (Map.Entry<String, List<Field>> category : categories.entrySet()) {
            // The category and option keys are drawn as raw text here, where Cloth Config's screen
            // shows their translations and an edit widget for each option.
            context.drawText(key + ".category." + category.getKey(), 10, y += 16, 0xFFFFFF55);
            for (Field field : category.getValue()) {
                if (field.isAnnotationPresent(ConfigEntry.Gui.PrefixText.class)) {
                    context.drawText(key + ".option." + field.getName() + ".@PrefixText", 20, y += 12, 0xFFAAAAAA);
                }
                context.drawText(key + ".option." + describe(field), 20, y += 12, 0xFFFFFFFF);
            }
        }
    }

    /** Changes an option as its widget would; a value the widget cannot take is refused with the reason. */
    public boolean set(String option, String value) {
        Field field = values.keySet().stream().filter(f -> f.getName().equals(option)).findFirst().orElse(null);
        try {
            if (field == null) {
                throw new IllegalArgumentException("no such option");
            }
            values.put(field, parse(field, value));
            Recorder.print("[screen] " + describe(field));
            return true;
        } catch (IllegalArgumentException e) {
            Recorder.print("[screen] " + option + " " + value + " refused: " + e.getMessage());
            return false;
        }
    }

    private static Object parse(Field field, String value) {
        Class<?> type = field.getType();
        if (field.isAnnotationPresent(ConfigEntry.ColorPicker.class)) {
            if (!value.matches("#?[0-9a-fA-F]{6}")) {
                throw new IllegalArgumentException("not a colour #RRGGBB");
            }
            return Integer.parseInt(value.substring(value.length() - 6), 16);
        } else if (type == int.class) {
            int number = Integer.parseInt(value);
            ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            if (bounds != null && (number < bounds.min() || number > bounds.max())) {
                throw new IllegalArgumentException("not in " + bounds.min() + ".." + bounds.max());
            }
            return number;
        } else if (type == float.class) {
            return Float.parseFloat(value);
        } else if (type == boolean.class && value.matches("true|false")) {
            return Boolean.parseBoolean(value);
        }
        for (Object constant : type.isEnum() ? type.getEnumConstants() : new Object[0]) {
            if (((Enum<?>) constant).name().equals(value)) {
                return constant;
            }
        }
        throw new IllegalArgumentException(type.isEnum() ? "not one of " + Arrays.toString(type.getEnumConstants())
                : "not a " + type.getSimpleName());
    }

    /** Save and quit: the values go into the config, which is written; back to the parent screen. */
    public class_437 done() {
        values.forEach((field, value) -> {
            try {
                field.set(holder.get(), value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        holder.save();
        return parent;
    }
}
