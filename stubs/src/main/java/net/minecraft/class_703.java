// Stand-in for Minecraft's Particle: position box, velocity, lifetime and alpha.
package net.minecraft;

public abstract class class_703 {
    public double field_3852;
    public double field_3869;
    public double field_3850;
    public int field_3847;
    public final class_5819 field_3840 = new class_5819();
    public float alpha = 1.0f;
    private class_238 box;

    protected class_703(class_638 world, double x, double y, double z) {
        box = new class_238(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
    }

    protected void method_3083(float alpha) {
        this.alpha = alpha;
    }

    public class_238 method_3064() {
        return box;
    }

    public void method_3067(class_238 box) {
        this.box = box;
    }

    /** The position is the box's (bottom centre), so there is nothing more to update. */
    protected void method_3072() {
    }
}
