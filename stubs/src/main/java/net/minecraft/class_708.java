// Stand-in for Minecraft's AnimatedParticle: a sprite particle with a scale and a colour fading to a target colour.
package net.minecraft;

public class class_708 extends class_703 {
    public float field_17867;
    public int color = 0xFFFFFF;
    public int targetColor = -1;
    public class_2960 sprite;

    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        field_17867 = 0.1f * (0.5f + field_3840.method_43048(50) / 100f) * 2.0f;
    }

    public void method_3093(int rgb) {
        targetColor = rgb;
    }

    public void method_3092(int rgb) {
        color = rgb;
    }

    public void method_18142(class_4002 spriteProvider) {
        sprite = spriteProvider.method_18138(0, field_3847);
    }
}
