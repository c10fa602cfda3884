// Stand-in for Minecraft's EnderPearlEntity: a thrown pearl that falls with gravity and is removed where it lands.
package net.minecraft;

import standin.Recorder;

public class class_1684 extends class_1297 {
    /** Thrown from the owner's eye along its look at speed 1.5. */
    public class_1684(class_1937 world, class_1309 owner) {
        super(world);
        width = 0.25f;
        height = 0.25f;
        setPos(owner.method_23317(), owner.method_23318() + owner.method_5751() - 0.1, owner.method_23321());
        float yawRad = owner.method_36454() * 0.017453292f;
        float pitchRad = owner.method_36455() * 0.017453292f;
        velocity = new class_243(0.0 - Math.sin(yawRad) * Math.cos(pitchRad), 0.0 - Math.sin(pitchRad),
                Math.cos(yawRad) * Math.cos(pitchRad)).method_1021(1.5);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470("Thrown Ender Pearl"); }

    /** Moves by the velocity unless it hits the ground, then drag 0.99 and gravity 0.03. */
    @Override
    public void tick() {
        super.tick();
        class_243 pos = method_19538();
        class_3965 hit = world.method_17742(new class_3959(pos, pos.method_1019(velocity),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        class_243 to = hit.method_17784();
        setPos(to.field_1352, to.field_1351, to.field_1350);
        if (hit.method_17783() == class_239.class_240.field_1332) {
            removed = true;
            Recorder.print("[pearl] landed at " + to);
        }
        velocity = velocity.method_1021(0.99).method_1023(0, 0.03, 0);
    }
}
