/*
 * Six static fields each register one sound event under the soupapi namespace as the class
 * initialises, all through the one private helper.
 */
package org.GardaTix.soupapi.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * The mod's sound events, registered when this class loads; assets/soupapi/sounds.json names
 * their files.
 */
public final class SoupSound {
    public static final class_3414 GET = register("get");
    public static final class_3414 BUBBLE = register("bubble");
    public static final class_3414 BELL = register("bell");
    public static final class_3414 BONK = register("bonk");
    public static final class_3414 POK = register("pok");
    public static final class_3414 MAGIC_POK = register("magic_pok");

    /**
     * The id serves both as the registry key and as the event's own id, so a played bonk sound
     * reports soupapi:bonk.
     */
    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655("soupapi", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
