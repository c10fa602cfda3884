package org.GardaTix.soupapi;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.main.Main;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerConfig;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;

import standin.Recorder;
import standin.Recorder.Draw;

/** Boots the stand-in client once per JVM, as Steve, and drives it with the run's user actions. */
final class Game {
    static {
        Main.boot(new String[] {"--username", "Steve"});
    }

    private Game() {}

    /** Back to a known state: nothing recorded, PANIC off, every setting at its default. */
    static BlockEntityOptimizerConfig reset() {
        SoupApi.PANIC = false;
        BlockEntityOptimizerConfig config = CirclesRenderer.configHolder.get();
        try {
            BlockEntityOptimizerConfig defaults = new BlockEntityOptimizerConfig();
            for (Field field : BlockEntityOptimizerConfig.class.getFields())
                field.set(config, field.get(defaults));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        Recorder.clear();
        return config;
    }

    static void act(String... lines) {
        for (String line : lines)
            Main.action(line);
    }

    static List<Draw> draws(String kind) {
        return Recorder.DRAWS.stream().filter(d -> d.kind().equals(kind)).toList();
    }
}
