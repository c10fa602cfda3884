// Stand-in for Minecraft's Entity: position, velocity, rotation, size and the state the mod reads.
package net.minecraft;

import standin.Recorder;

public class class_1297 {
    protected final class_1937 world;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float field_5982;
    public float field_6004;
    public int field_6012;
    public float field_6017;
    protected double x;
    protected double y;
    protected double z;
    protected class_243 velocity = class_243.ZERO;
    protected float yaw;
    protected float pitch;
    protected float width = 0.6f;
    protected float height = 1.8f;
    protected boolean onGround;
    protected boolean removed;
    private class_268 team;
    private boolean invisible;
    private boolean sneaky;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    /**
     * This is always the literal "Entity", while the game gives the custom name or the entity
     * type's name.
     */
    public class_2561 method_5477() { return class_2561.method_43470("Entity"); }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_17681() { return width; }
    public float method_17682() { return height; }
    public float method_5751() { return height * 0.85f; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    public float method_5705(float tickDelta) {
        return class_3532.method_16439(tickDelta, field_5982, yaw);
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_9066 method_56072() { return new class_9066(width, height); }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_24828() { return onGround; }
    public boolean method_31481() { return removed; }

    /** The flat world has no water, vehicles, passengers or sprint key. */
    public boolean method_5799() { return false; }
    public boolean method_5765() { return false; }
    public boolean method_5624() { return false; }
    public boolean method_5782() { return false; }
    public class_268 method_5781() { return team; }
    /**
     * Only the invisible flag is read here; the game also lets spectators, and teammates whose
     * team sees friendly invisibles, see the entity.
     */
    public boolean method_5756(class_1657 player) { return invisible; }
    public boolean method_21751() { return sneaky; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // The sound is only recorded here, while the game plays it in the world.
        Recorder.sound(new Recorder.Sound(sound.id().toString(), volume, pitch));
    }

    /** Host setters. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setTeam(class_268 team) {
        this.team = team;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setSneaky(boolean sneaky) {
        this.sneaky = sneaky;
    }

    /** Host: one tick; the previous position and rotation are kept for interpolation. */
    public void tick() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
    }
}
