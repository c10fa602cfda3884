/*
 * Checks that starting the game runs the mod's entrypoints and applies its mixins. The first test
 * looks at what the entrypoints leave behind: the initializer instance, a registered config holder
 * shared with CirclesRenderer, the friend list, the STAR particle id and a FEATHER particle
 * factory. The second reads every mixin config the loader names, builds the full class name of
 * each client mixin, and requires each one to show up on one of the target classes, either as an
 * implemented interface or as the source recorded on a merged method.
 */
package org.GardaTix.soupapi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_7923;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerConfig;
import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerModInitializer;
import org.GardaTix.soupapi.listsoptimizer.FriendCommandClient;
import org.GardaTix.soupapi.particleoptimizer.SoupApiParticles;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import standin.Loader;

class StartTest {
    /**
     * Only these classes are inspected, so a listed mixin aimed at any other class would be
     * reported as not applied.
     */
    private static final String[] TARGETS = {"net.minecraft.class_329", "net.minecraft.class_742",
            "net.minecraft.class_922", "net.minecraft.class_897", "net.minecraft.class_759", "net.minecraft.class_355",
            "com.terraformersmc.modmenu.util.mod.ModBadgeRenderer",
            "com.terraformersmc.modmenu.gui.widget.entries.ModListEntry", "com.terraformersmc.modmenu.gui.ModsScreen"};

    @Test
    void entrypointsRanAndConfigRegistered() {
        Game.reset();
        assertNotNull(BlockEntityOptimizerModInitializer.getInstance());
        assertSame(AutoConfig.getConfigHolder(BlockEntityOptimizerConfig.class), CirclesRenderer.configHolder);
        // "Steve" must count as a friend right after start, with no friend command run.
        assertTrue(FriendCommandClient.isFriend("Steve"));
        // STAR must be registered under exactly the id soupapi:star.
        assertEquals("soupapi:star", class_7923.field_41180.id(SoupApiParticles.STAR).toString());
        assertNotNull(ParticleFactoryRegistry.getInstance().factory(SoupApiParticles.FEATHER));
    }

    @Test
    void everyListedMixinApplied() throws Exception {
        // A set, so a mixin listed in more than one config is counted once.
        Set<String> listed = new HashSet<>();
        for (String config : Loader.mixinConfigs()) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(
                    getClass().getClassLoader().getResourceAsStream(config))).getAsJsonObject();
            // Only the "client" array is read. Each entry is joined to the config's "package", so
            // package "a.b" with entry "X" gives "a.b.X".
            for (JsonElement mixin : json.getAsJsonArray("client"))
                listed.add(json.get("package").getAsString() + "." + mixin.getAsString());
        }
        // The configs must list 11 distinct client mixins, so adding or removing one changes this
        // number.
        assertEquals(11, listed.size());

        Set<String> applied = new HashSet<>();
        for (String target : TARGETS) {
            Class<?> type = Class.forName(target);
            // Interface mixins such as accessors show up as interfaces implemented by the target
            // class.
            for (Class<?> mixinInterface : type.getInterfaces())
                applied.add(mixinInterface.getName());
            // Mixin marks each method it merges into a target with @MixinMerged, whose mixin
            // attribute names the mixin class it came from.
            for (Method method : type.getDeclaredMethods())
                if (method.isAnnotationPresent(MixinMerged.class))
                    applied.add(method.getAnnotation(MixinMerged.class).mixin());
        }
        // On failure the message names each listed mixin that was found on none of the targets.
        assertTrue(applied.containsAll(listed), () -> "not applied: " + listed.stream().filter(m -> !applied.contains(m)).toList());
    }
}
