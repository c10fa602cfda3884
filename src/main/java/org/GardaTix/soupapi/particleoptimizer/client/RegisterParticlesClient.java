/*
 * On client start, binds OptimizedParticle.Factory to all five mod particle types and then hooks
 * two events. Unless SoupApi.PANIC is set, an entity attack may spawn hit particles around the
 * target and may play a configured sound when isCritical holds. Each client tick end calls
 * spawnPearlParticle, which trails particles behind every class_1684 in the loaded world. All
 * spawns use the type of the configured ParticleStyle.
 */
package org.GardaTix.soupapi.particleoptimizer.client;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1684;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.particleoptimizer.ParticleStyle;
import org.GardaTix.soupapi.particleoptimizer.SoupApiParticles;
import org.GardaTix.soupapi.particleoptimizer.particle.OptimizedParticle;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.GardaTix.soupapi.sound.SoupSound;

public class RegisterParticlesClient implements ClientModInitializer {
    /**
     * Captured once at class load; field_1724 and field_1687 are read at each call, so they
     * reflect the current state.
     */
    private static final class_310 mc = class_310.method_1551();
    private static final Random RANDOM = new Random();

    @Override
    public void onInitializeClient() {
        ParticleFactoryRegistry registry = ParticleFactoryRegistry.getInstance();

        // The same factory constructor reference serves all five types.
        registry.register(SoupApiParticles.STAR, OptimizedParticle.Factory::new);
        registry.register(SoupApiParticles.LIGHT_BOLT, OptimizedParticle.Factory::new);
        registry.register(SoupApiParticles.FIRE, OptimizedParticle.Factory::new);
        registry.register(SoupApiParticles.PAW, OptimizedParticle.Factory::new);
        registry.register(SoupApiParticles.FEATHER, OptimizedParticle.Factory::new);

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // PANIC blocks both the particles and the sound.
            if (!SoupApi.PANIC) {
                if (entity != null && CirclesRenderer.configHolder.get().particle_optimization) {
                    spawnHitParticles(entity, CirclesRenderer.configHolder.get().particle_count);
                }

                // The sound does not depend on particle_optimization; it needs a positive
                // field_6017 and isCritical.
                if (mc.field_1724.field_6017 > 0.0f && isCritical()) {
                    playSound();
                }
            }

            // Every path of the callback returns this same value.
            return class_1269.field_5811;
        });

        // Runs on every tick, including ones with no world loaded; spawnPearlParticle returns
        // early in those cases.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            spawnPearlParticle();
        });
    }

    public static void spawnPearlParticle() {
        if (SoupApi.PANIC) {
            return;
        }

        if (!CirclesRenderer.configHolder.get().pearl_particle_optimization) {
            return;
        }

        if (mc.field_1687 == null) {

            return;
        }

        ParticleStyle particleStyle = CirclesRenderer.configHolder.get().particle_style;

        class_2396<?> particleType = particleStyle.getParticleType();

        // Every loaded entity is scanned on each tick, so the cost grows with entity count times
        // pearl_particle_count for each pearl.
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (entity instanceof class_1684 pearl) {

                class_243 pearlPos = pearl.method_19538();
                class_243 pearlVelocity = pearl.method_18798();

                for (int i = 0; i < CirclesRenderer.configHolder.get().pearl_particle_count; i++) {

                    // Each position offset lies in [-0.3, 0.3).
                    double offsetX = (RANDOM.nextDouble() - 0.5) * 0.6;
                    double offsetY = (RANDOM.nextDouble() - 0.5) * 0.6;
                    double offsetZ = (RANDOM.nextDouble() - 0.5) * 0.6;

                    // The pearl's velocity is reversed and given jitter in [-0.05, 0.05), so
                    // particles drift back along the path.
                    double particleVelocityX = -pearlVelocity.field_1352 + (RANDOM.nextDouble() - 0.5) * 0.1;
                    double particleVelocityY = -pearlVelocity.field_1351 + (RANDOM.nextDouble() - 0.5) * 0.1;
                    double particleVelocityZ = -pearlVelocity.field_1350 + (RANDOM.nextDouble() - 0.5) * 0.1;

                    // Example: with an x velocity of 1.0, no jitter and offsetX 0.3, the
                    // particle's x velocity is -1.0/5 + 0.3/10 = -0.17.
                    mc.field_1687.method_8406(
                            (class_2394) particleType,
                            pearlPos.field_1352 + offsetX,
                            pearlPos.field_1351 + offsetY,
                            pearlPos.field_1350 + offsetZ,
                            particleVelocityX / 5.0 + offsetX / 10.0,
                            particleVelocityY / 5.0 + offsetY / 10.0,
                            particleVelocityZ / 5.0 + offsetZ / 10.0
                    );
                }
            }
        }
    }


    /**
     * Draws the particle count from the caller. The crit condition is checked for each particle
     * inside the loop, so on a non-critical hit the loop still runs but spawns nothing.
     */
    public static void spawnHitParticles(class_1297 entity, int particleCount) {

        ParticleStyle particleStyle = CirclesRenderer.configHolder.get().particle_style;

        class_2396<?> particleType = particleStyle.getParticleType();

        double width = entity.method_17681();
        double height = entity.method_17682();
        double entityX = entity.method_23317();
        // entityY is the mid-height of the box, and y then spreads half a height either way, so
        // the particles cover the body from feet to top.
        double entityY = (entity.method_23318() + entity.method_17682() / 2.0f);
        double entityZ = entity.method_23321();

        for (int i = 0; i < particleCount; ++i) {
            // Horizontal velocities are Gaussian with a spread of 0.1. The vertical velocity lies
            // in (-0.2, 0].
            double xOffset = RANDOM.nextGaussian() * 0.1;
            double zOffset = RANDOM.nextGaussian() * 0.1;
            double yOffset = RANDOM.nextFloat() * -0.2;


            // x spans [entityX - width, entityX + width); for a width of 0.6 that is 0.6 either
            // side.
            double x = entityX + RANDOM.nextDouble() * width * 2.0 - width;
            double y = entityY + RANDOM.nextDouble() * height - height / 2.0;
            double z = entityZ + RANDOM.nextDouble() * width * 2.0 - width;

            if (mc.field_1724 != null && mc.field_1724.field_6017 > 0.0f && isCritical()) {
                mc.field_1713.method_3056(
                        (class_2394) particleType,
                        x, y, z,
                        xOffset, yOffset, zOffset
                );
            }
        }
    }

    public static void playSound() {
        // Returns only when both sound toggles are off; either one being on lets the sound
        // through.
        if (!CirclesRenderer.configHolder.get().sound_critical && !CirclesRenderer.configHolder.get().sound) return;
        if (mc.field_1724 == null) return;

        Random random = new Random();

        // random pitch between 0.90 and 1.40 in steps of 0.01
        double pitch = 0.9 + random.nextInt(51) / 100.0;

        // A switch expression over an enum must cover every constant, so adding a sound type fails
        // to compile until it gets a case here.
        final class_3414 soundToPlay = switch (CirclesRenderer.configHolder.get().sound_critical_type) {
            case GET -> SoupSound.GET;
            case BUBBLE -> SoupSound.BUBBLE;
            case BELL -> SoupSound.BELL;
            case BONK -> SoupSound.BONK;
            case POK -> SoupSound.POK;
            case MAGIC_POK -> SoupSound.MAGIC_POK;
        };

        // Volume is a percentage, so 50 gives 0.5f. When random pitch is off, the pitch stays at
        // 1.0f.
        mc.field_1724.method_5783(soundToPlay, CirclesRenderer.configHolder.get().sound_volume / 100.0f,
                CirclesRenderer.configHolder.get().sound_critical_random_pitch ? (float) pitch : 1.0f);
    }

    /**
     * Every listed condition must hold: a non-null field_1724, method_7261(0.5F) above 0.9F, a
     * positive field_6017, and each of the remaining checks false.
     */
    private static boolean isCritical() {
        return mc.field_1724 != null &&
                mc.field_1724.method_7261(0.5F) > 0.9F &&
                mc.field_1724.field_6017 > 0.0F &&
                !mc.field_1724.method_24828() &&
                !mc.field_1724.method_6101() &&
                !mc.field_1724.method_5799() &&
                !mc.field_1724.method_6059(class_1294.field_5919) &&
                !mc.field_1724.method_5765() &&
                !mc.field_1724.method_5624();
    }
}
