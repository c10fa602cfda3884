// Stand-in for Minecraft's LivingEntity: falls with gravity onto the ground, holds and uses items, has effects.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1309 extends class_1297 {
    public final Set<class_1294> effects = new HashSet<>();
    private class_1799 mainHand = class_1799.field_8037;
    private int useTimeLeft;
    private int swingTicks = -1;

    public class_1309(class_1937 world) {
        super(world);
    }

    public boolean method_6101() { return false; }
    public boolean method_6059(class_1294 effect) { return effects.contains(effect); }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return class_1799.field_8037; }
    public boolean method_6115() { return useTimeLeft > 0; }
    public int method_6014() { return useTimeLeft; }

    /** How far the hand swing is, 0..1; a swing takes 6 ticks. */
    public float method_6055(float tickDelta) {
        return swingTicks < 0 ? 0.0f : Math.min((swingTicks + tickDelta) / 6.0f, 1.0f);
    }

    /** Host: the main hand starts a swing. */
    public void swingHand() {
        swingTicks = 0;
    }

    /** Host: puts a stack in the main hand (stops using the old one). */
    public void hold(class_1799 stack) {
        mainHand = stack;
        useTimeLeft = 0;
    }

    /** Host: starts using the main-hand stack; false when it cannot be used. */
    public boolean startUsing() {
        useTimeLeft = mainHand.method_7935();
        return useTimeLeft > 0;
    }

    /** Moves by the velocity, then gravity 0.08 and drag 0.98; landing ends the fall. */
    @Override
    public void tick() {
        super.tick();
        if (useTimeLeft > 0) {
            useTimeLeft--;
        }
        if (swingTicks >= 0 && ++swingTicks >= 6) {
            swingTicks = -1;
        }
        double newY = y + velocity.field_1351;
        if (newY <= class_1937.GROUND_Y) {
            newY = class_1937.GROUND_Y;
            onGround = true;
            field_6017 = 0;
        } else {
            onGround = false;
            if (newY < y) {
                field_6017 += (float) (y - newY);
            }
        }
        y = newY;
        velocity = new class_243(0, onGround ? 0 : (velocity.field_1351 - 0.08) * 0.98, 0);
    }
}
