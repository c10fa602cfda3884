// Stand-in for Minecraft's Registries: the game's registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
}
