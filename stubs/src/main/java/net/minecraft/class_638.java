// Stand-in for Minecraft's ClientWorld: the client's flat world, its entities and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_310.method_1551().field_1713.method_3056(effect, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** Host: an entity enters the world. */
    public void add(class_1297 entity) {
        entities.add(entity);
    }

    /** Host: one tick; every entity moves, removed ones leave the world. */
    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            entity.tick();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
