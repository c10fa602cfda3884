// Stand-in for Minecraft's StatusEffects: the effects (each one a value of this class here).
package net.minecraft;

public final class class_1294 {
    public static final class_1294 field_5919 = new class_1294();
}
