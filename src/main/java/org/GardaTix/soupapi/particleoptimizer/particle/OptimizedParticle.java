/*
 * Defines the client particle used for every custom type. Its constructor takes the spawn velocity
 * as given and applies alpha, size, lifetime and colours from BlockEntityOptimizerConfig, read
 * through AutoConfig rather than the config used by the spawning code. The nested Factory holds
 * one sprite provider per registered type and builds one particle per spawn request. Movement is
 * overridden to shift the bounding box directly.
 */
package org.GardaTix.soupapi.particleoptimizer.particle;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerConfig;

@Environment(EnvType.CLIENT)
public class OptimizedParticle extends class_708 {
    /**
     * Looked up for each particle instance; the constructor reads it through both getConfig and
     * get.
     */
    private ConfigHolder<BlockEntityOptimizerConfig> configHolder = AutoConfig.getConfigHolder(BlockEntityOptimizerConfig.class);

    OptimizedParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider, 0.0125F);
        BlockEntityOptimizerConfig config = configHolder.getConfig();

        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        // Alpha and size are percentages: particle_alpha 75 gives 0.75, and particle_size 150
        // scales the inherited size by 1.5.
        this.method_3083(config.particle_alpha / 100F);
        this.field_17867 *= config.particle_size / 100F;
        // Lifetime is 120 plus a value drawn with bound 12 from the particle's random source,
        // replacing whatever the superclass set.
        this.field_3847 = 120 + this.field_3840.method_43048(12);
        // The end colour is set before the start colour; both are read at construction, so later
        // config edits affect only new particles.
        this.method_3093(configHolder.get().end_color);
        this.method_3092(configHolder.get().start_color);
        this.method_18142(spriteProvider);
    }

    /**
     * Shifts the bounding box by the full delta and then calls method_3072; nothing here clips the
     * delta against blocks.
     */
    public void method_3069(double dx, double dy, double dz) {
        this.method_3067(this.method_3064().method_989(dx, dy, dz));
        this.method_3072();
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        /**
         * The particle-type argument is ignored, so the five types differ only by the sprite
         * provider held here.
         */
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new OptimizedParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
