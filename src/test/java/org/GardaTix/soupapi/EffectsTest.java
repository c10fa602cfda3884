/*
 * Drives the game with scripted action lines and checks what the mod records: particles after a
 * critical hit, which sound plays and when, pearl trail sprites per style, jump circle meshes as
 * they age, and the pearl's path mesh. Each test starts from Game.reset so that settings from
 * another test do not leak in, while the target player is joined once for the whole class.
 */
package org.GardaTix.soupapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerConfig;
import org.GardaTix.soupapi.particleoptimizer.ParticleStyle;
import org.GardaTix.soupapi.particleoptimizer.particle.OptimizedParticle;
import org.GardaTix.soupapi.rendersoptimization.CircleRenderStyle;
import org.GardaTix.soupapi.sound.SoundCriticalType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Recorder;
import standin.Recorder.Draw;

/** Jobs 8-12: hit particles, the critical-hit sound, pearl trails, jump circles, the pearl's path. */
class EffectsTest {
    /**
     * Set in join by matching the name, and left null if no entity named Target7 appears.
     */
    static class_1297 target;

    @BeforeAll
    static void join() {
        Game.act("join Target7");
        for (class_1297 e : class_310.method_1551().field_1687.method_18112())
            if (e.method_5477().getString().equals("Target7")) target = e;
    }

    /** Full cooldown, jump, attack while falling (a critical hit), land. */
    static void crit() {
        // The first 12 ticks refill the attack cooldown, the 7 ticks after the jump bring the
        // player into the falling part, and the last 12 let it land.
        Game.act("tick 12", "jump", "tick 7", "attack Target7", "tick 12");
    }

    static List<Draw> tri() {
        // Only triangle meshes are kept, so other mesh draws in the same frame do not change the
        // sizes asserted below.
        return Game.draws("mesh").stream().filter(d -> d.name().startsWith("TRIANGLE")).toList();
    }

    @Test
    void criticalHitSpawnsConfiguredParticlesAroundTarget() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.particle_optimization = true;
        c.particle_count = 5;
        c.particle_style = ParticleStyle.PAW;
        c.particle_alpha = 40;
        c.particle_size = 300;
        c.start_color = 0x123456;
        c.end_color = 0x654321;
        crit();
        assertEquals(5, Recorder.PARTICLES.size());
        for (Object o : Recorder.PARTICLES) {
            OptimizedParticle p = (OptimizedParticle) o;
            // Alpha 40 comes back as 0.4, so the setting is read as a percentage; volume 50
            // becoming 0.5 further down follows the same scale.
            assertEquals(0.4f, p.alpha, 1e-6);
            assertTrue(p.field_17867 >= 0.3f && p.field_17867 < 0.6f);
            assertTrue(p.field_3847 >= 120 && p.field_3847 < 132);
            assertEquals(0x123456, p.color);
            assertEquals(0x654321, p.targetColor);
            assertEquals("soupapi:textures/particle/paw.png", p.sprite.toString());
            // Each particle must lie within 0.61 of the target's x and z, measured from its box
            // corner plus 0.1.
            assertEquals(target.method_23317(), p.method_3064().field_1323 + 0.1, 0.61);
            assertEquals(target.method_23321(), p.method_3064().field_1321 + 0.1, 0.61);
        }
    }

    @Test
    void onlyCriticalHitsHaveEffects() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.particle_optimization = true;
        c.sound = true;
        // The first attack is on the ground, and the second is mid-jump but only 7 ticks after the
        // first, without the full 12-tick cooldown that crit waits for. Neither may give any
        // effect.
        Game.act("tick 12", "attack Target7", "jump", "tick 7", "attack Target7", "tick 12");
        assertTrue(Recorder.PARTICLES.isEmpty());
        assertTrue(Recorder.SOUNDS.isEmpty());
    }

    @Test
    void criticalHitPlaysSound() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.sound = true;
        c.sound_critical_type = SoundCriticalType.BONK;
        c.sound_volume = 50;
        crit();
        assertEquals(List.of(new Recorder.Sound("soupapi:bonk", 0.5f, 1f)), Recorder.SOUNDS);
    }

    @Test
    void soundFollowsTypeAndSwitches() {
        BlockEntityOptimizerConfig c = Game.reset();
        // Uses sound_critical rather than the sound flag of the other tests, and turning it off at
        // the end must silence the critical hit again.
        c.sound_critical = true;
        c.sound_critical_random_pitch = true;
        for (SoundCriticalType t : SoundCriticalType.values()) {
            c.sound_critical_type = t;
            Recorder.clear();
            crit();
            assertEquals("soupapi:" + t.name().toLowerCase(), Recorder.SOUNDS.get(0).id());
            float pitch = Recorder.SOUNDS.get(0).pitch();
            assertTrue(pitch >= 0.9f && pitch <= 1.4f, "pitch " + pitch);
        }
        c.sound_critical = false;
        Recorder.clear();
        crit();
        assertTrue(Recorder.SOUNDS.isEmpty());
    }

    @Test
    void pearlTrailInEveryStyle() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.pearl_particle_optimization = true;
        c.pearl_particle_count = 3;
        // One pearl is thrown before the loop. Each single tick afterwards must add three
        // particles in the style set just before it, so the expected string lists the styles in
        // ParticleStyle's declared order.
        Game.act("throw");
        String got = "";
        for (ParticleStyle s : ParticleStyle.values()) {
            c.particle_style = s;
            Recorder.clear();
            Game.act("tick");
            // The regex strips everything up to the last slash and the .png suffix, so
            // soupapi:textures/particle/paw.png becomes paw.
            for (Object p : Recorder.PARTICLES)
                got += ((OptimizedParticle) p).sprite.toString().replaceAll(".*/|\\.png", "") + " ";
        }
        c.pearl_particle_optimization = false;
        Recorder.clear();
        // Forty ticks with the option off let the pearl finish, and they must add no particles.
        Game.act("tick 40");
        assertEquals("star ".repeat(3) + "light_bolt ".repeat(3) + "fire ".repeat(3) + "paw ".repeat(3) + "feather ".repeat(3), got);
        assertTrue(Recorder.PARTICLES.isEmpty());
    }

    @Test
    void jumpCircleFadeAndGlow() {
        BlockEntityOptimizerConfig c = Game.reset();
        Game.act("frame");
        c.render_circle_optimization = true;
        c.render_circle_style = CircleRenderStyle.FADE;
        Game.act("jump", "tick 12");
        c.render_circle_style = CircleRenderStyle.GLOW;
        Game.act("jump", "tick 12");
        Recorder.clear();
        Game.act("frame");
        List<Draw> d = tri();
        c.render_circle_optimization = false;
        Game.act("frame");
        // The two circles, one per style, together give one fan and seven strips.
        assertEquals(8, d.size());
        assertEquals("TRIANGLE_FAN", d.get(0).name());
        assertEquals(62, d.get(0).vertices().size());
        for (Draw g : d.subList(1, 8)) {
            assertEquals("TRIANGLE_STRIP", g.name());
            assertEquals(102, g.vertices().size());
        }
    }

    @Test
    void circleGrowsFadesAndExpires() {
        BlockEntityOptimizerConfig c = Game.reset();
        Game.act("frame");
        c.render_circle_optimization = true;
        c.render_circle_style = CircleRenderStyle.FADE;
        c.render_circle_live_time = 3;
        Game.act("jump");
        float[] radius = new float[4], alpha = new float[4];
        for (int i = 0; i < 4; i++) {
            Recorder.clear();
            // Iteration 1 runs a frame instead of a tick, so its radius must equal iteration 0's,
            // because circles age by ticks only.
            Game.act(i == 1 ? "frame" : "tick", "frame"); // ages by ticks, not frames
            List<float[]> v = tri().get(0).vertices();
            // Vertex 0 is the centre and vertex 1 the first rim point, so their x difference is
            // the radius; index 6 of a vertex is read as its alpha.
            radius[i] = v.get(1)[0] - v.get(0)[0];
            alpha[i] = v.get(1)[6];
        }
        assertEquals(radius[0], radius[1]);
        assertTrue(radius[1] < radius[2] && alpha[1] > alpha[2] && alpha[2] > 0, "fades " + alpha[2]);
        // With live_time 3, iterations 0, 2 and 3 have added three ticks after the jump, so the
        // circle is at its full radius of 1.4 with alpha 0. One more tick removes it.
        assertEquals(1.4f, radius[3], 1e-5);
        assertEquals(0f, alpha[3]);
        Recorder.clear();
        Game.act("tick", "frame");
        assertTrue(tri().isEmpty());
        Game.act("tick 12");
    }

    @Test
    void trajectoryOfFlyingPearl() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.render_line_optimization = true;
        // After one tick in flight, the path is drawn as 7 triangle meshes of equal vertex count.
        Game.act("throw", "tick", "frame");
        List<Draw> d = tri();
        c.render_line_optimization = false;
        Recorder.clear();
        Game.act("tick", "frame");
        // Turning the option off hides the path on the very next frame, and turning it back on
        // restores it while the pearl still flies.
        assertTrue(tri().isEmpty());
        c.render_line_optimization = true;
        Game.act("tick", "frame");
        assertEquals(7, tri().size()); // drawn again once the option is back on
        Game.act("tick 40");
        Recorder.clear();
        Game.act("frame");
        assertTrue(tri().isEmpty());
        assertEquals(7, d.size());
        assertTrue(d.stream().allMatch(s -> s.vertices().size() == d.get(0).vertices().size()));
    }

    @Test
    void trajectoryEndsAtGroundHit() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.render_line_optimization = true;
        Game.act("throw", "tick 3", "frame");
        List<float[]> v = tri().get(0).vertices();
        Game.act("tick 40");
        // Vertices are camera-relative, so the ground at y 64 minus the camera height of 65.62
        // gives -1.62.
        float ground = 64 - 65.62f; // the camera is at the eyes of the player standing on y=64
        for (float[] p : v) assertTrue(p[1] >= ground - 1e-4, "under the ground: " + p[1]);
        // No vertex may dip below the ground, and the last one must end within 0.2 of it, where
        // the pearl lands.
        assertEquals(ground, v.get(v.size() - 1)[1], 0.2);
    }

    @Test
    void panicStopsEffects() {
        BlockEntityOptimizerConfig c = Game.reset();
        c.particle_optimization = c.pearl_particle_optimization = c.sound = c.render_circle_optimization = c.render_line_optimization = true;
        SoupApi.PANIC = true;
        // With PANIC on, every trigger runs: throw, frames, jump and critical attack. The 30 ticks
        // after PANIC is turned off must still record nothing, so nothing was queued to appear
        // later.
        Game.act("throw", "tick", "frame", "tick 12", "jump", "tick 7", "attack Target7", "frame", "tick 12");
        SoupApi.PANIC = false;
        Game.act("tick 30");
        assertTrue(Recorder.PARTICLES.isEmpty());
        assertTrue(Recorder.SOUNDS.isEmpty());
        assertTrue(tri().isEmpty());
    }
}
