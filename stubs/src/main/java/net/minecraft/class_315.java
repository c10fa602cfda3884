// Stand-in for Minecraft's GameOptions: the jump key and the label background setting.
package net.minecraft;

public class class_315 {
    public final class_304 field_1903 = new class_304("key.jump", 32, "key.categories.movement");
    public boolean hudHidden;
    public boolean backgroundForChatOnly = true;
    public float textBackgroundOpacity = 0.5f;

    public float method_19343(float fallback) {
        return backgroundForChatOnly ? fallback : textBackgroundOpacity;
    }
}
