// Stand-in for Minecraft's Registry: values by identifier.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.values.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        registry.values.put(id, entry);
        return entry;
    }

    /** Host: the id a value was registered under, or null. */
    public class_2960 id(Object value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
