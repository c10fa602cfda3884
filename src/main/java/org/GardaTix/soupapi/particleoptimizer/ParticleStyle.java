/*
 * Maps each style choice read from the config's particle_style to one of the particle types
 * created in SoupApiParticles. Spawning code fetches that type through getParticleType.
 */
package org.GardaTix.soupapi.particleoptimizer;

import net.minecraft.class_2396;

public enum ParticleStyle {
    STAR(SoupApiParticles.STAR),
    LIGHT_BLOT(SoupApiParticles.LIGHT_BOLT),
    FIRE(SoupApiParticles.FIRE),
    PAW(SoupApiParticles.PAW),
    FEATHER(SoupApiParticles.FEATHER);

    private final class_2396 particleType;

    ParticleStyle(class_2396 particleType) {
        this.particleType = particleType;
    }

    public class_2396 getParticleType() {
        return particleType;
    }
}
