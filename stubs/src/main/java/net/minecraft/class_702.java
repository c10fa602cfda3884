// Stand-in for Minecraft's ParticleManager: creates particles through their registered factories.
package net.minecraft;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import standin.Recorder;

/**
 * Unlike Minecraft, which also queues the created particle for ticking and rendering, this only
 * records it.
 */
public class class_702 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_2960 id = class_7923.field_41180.id(effect.method_10295());
        class_707 factory = ParticleFactoryRegistry.getInstance().factory(effect.method_10295());
        if (factory == null) {
            Recorder.print("[particle] no factory for " + id);
            return null;
        }
        class_703 particle = factory.method_3090(effect, class_310.method_1551().field_1687, x, y, z, velocityX, velocityY, velocityZ);
        Recorder.particle(particle, id + " at " + new class_243(x, y, z));
        return particle;
    }
}
