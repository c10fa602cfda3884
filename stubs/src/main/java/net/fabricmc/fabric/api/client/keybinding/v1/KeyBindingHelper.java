// Stand-in for Fabric API's KeyBindingHelper: adds mod key bindings to the game's controls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> KEYS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 key) {
        KEYS.add(key);
        return key;
    }

    /** Host: the registered binding with this translation key, or null. */
    public static class_304 find(String translationKey) {
        return KEYS.stream().filter(k -> k.getTranslationKey().equals(translationKey)).findFirst().orElse(null);
    }
}
