/*
 * Creates five simple particle types as static constants when the class loads. In onInitialize, it
 * registers each of them under the "soupapi" namespace in class_7923.field_41180. ParticleStyle
 * exposes these same instances, and RegisterParticlesClient binds factories to them, so all three
 * refer to the same registered objects.
 */
package org.GardaTix.soupapi.particleoptimizer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SoupApiParticles implements ModInitializer {

    /**
     * The constants exist from class load, but they get no id until the registry calls in
     * onInitialize run.
     */
    public static final class_2396<class_2400> STAR = FabricParticleTypes.simple();

    public static final class_2396<class_2400> LIGHT_BOLT = FabricParticleTypes.simple();

    public static final class_2396<class_2400> FIRE = FabricParticleTypes.simple();

    public static final class_2396<class_2400> PAW = FabricParticleTypes.simple();

    public static final class_2396<class_2400> FEATHER = FabricParticleTypes.simple();

    @Override
    public void onInitialize() {
        // Each id pairs the mod namespace with its own path. The game looks up a particle's client
        // definition by this id, so renaming a path also means renaming its asset.
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("soupapi", "star"), STAR);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("soupapi", "light_bolt"), LIGHT_BOLT);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("soupapi", "fire"), FIRE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("soupapi", "paw"), PAW);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("soupapi", "feather"), FEATHER);
    }

}
