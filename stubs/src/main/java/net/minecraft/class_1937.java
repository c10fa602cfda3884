// Stand-in for Minecraft's World: here flat solid ground whose top is at y = GROUND_Y.
package net.minecraft;

public class class_1937 {
    public static final int GROUND_Y = 64;
    protected long time;

    public long method_8510() {
        return time;
    }

    /** Hits the ground plane where the ray goes below it (at the start if it starts inside the ground). */
    public class_3965 method_17742(class_3959 context) {
        class_243 a = context.start;
        class_243 b = context.end;
        if (a.field_1351 < GROUND_Y) {
            return new class_3965(a, false);
        }
        if (b.field_1351 >= GROUND_Y) {
            return new class_3965(b, true);
        }
        double t = (a.field_1351 - GROUND_Y) / (a.field_1351 - b.field_1351);
        return new class_3965(a.method_1019(b.method_1020(a).method_1021(t)), false);
    }
}
