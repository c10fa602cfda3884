/*
 * Checks three things about settings, driven through Game.act and read back from the draws in
 * Recorder.DRAWS. First, values saved through the config holder load again from the file at the
 * next start. Second, edits on the config screen reach the config only on "done", and out-of-range
 * or unknown values are refused. Third, in the mod list the badge and the animated icon appear on
 * soupapi's row alone. After each test the game is reset, those defaults are written back to the
 * file and ModMenuHost's open screen is cleared, so every test starts from default settings and no
 * screen.
 */
package org.GardaTix.soupapi;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerConfig;
import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerMod;
import org.GardaTix.soupapi.particleoptimizer.ParticleStyle;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.ModMenuHost;
import standin.Recorder;

class SettingsTest {
    static final String ICON = "soupapi:textures/gui/sprites/icon/anim_icon.png";

    /** What the next start loads from config/soupapi.json. */
    static BlockEntityOptimizerConfig restart() {
        // Builds a new serializer from the class's @Config annotation and reads the file directly
        // rather than through the registered holder, so the result shows only what the last save
        // wrote.
        Class<BlockEntityOptimizerConfig> type = BlockEntityOptimizerConfig.class;
        return new GsonConfigSerializer<>(type.getAnnotation(Config.class), type).deserialize();
    }

    /** The given vertex fields (x 0, y 1, v 3) of each draw of that name. */
    static List<String> at(String name, int... i) {
        // Keeps the draws with exactly that name, in draw order, and reads the given fields of
        // each one's first vertex, cut to int and joined by commas. For example, at(ICON, 0, 1)
        // for a first vertex at x 4.0, y 84.0 gives "4,84".
        return Recorder.DRAWS.stream().filter(d -> d.name().equals(name))
                .map(d -> Arrays.stream(i).mapToObj(k -> "" + (int) d.vertices().get(0)[k]).collect(Collectors.joining(",")))
                .toList();
    }

    @AfterEach
    void defaultsAndNoScreen() throws Exception {
        // Saving after the reset writes the defaults back to the file, because the tests below
        // save values such as particle_count 12 that would otherwise load in the next test.
        Game.reset();
        CirclesRenderer.configHolder.save();
        // The field is reached by reflection and set with a null target, so it must be a static
        // field of ModMenuHost. Nulling it leaves no screen open for the next test.
        Field open = ModMenuHost.class.getDeclaredField("open");
        open.setAccessible(true);
        open.set(null, null);
    }

    @Test
    void savedSettingsLoadAtTheNextStart() throws Exception {
        var c = Game.reset();
        var holder = BlockEntityOptimizerMod.getInstance().getConfigHolder();
        // The mod's holder and the one CirclesRenderer reads must be the same object, or a change
        // saved through one would not be seen by the other.
        assertSame(holder, CirclesRenderer.configHolder);
        assertSame(c, holder.getConfig());
        c.particle_count = 12;
        c.particle_style = ParticleStyle.FIRE;
        c.start_color = 0x123456;
        c.swing_hand_xPos = -1.25f;
        holder.save();
        BlockEntityOptimizerConfig loaded = restart();
        // getFields gives the public fields only, including inherited ones, so any public setting
        // that does not survive save and load fails here under its own name.
        for (Field f : BlockEntityOptimizerConfig.class.getFields())
            assertEquals(f.get(c), f.get(loaded), f.getName());
    }

    @Test
    void screenEditSavedOnDoneOutOfBoundsRefused() {
        var c = Game.reset();
        Game.act("mods", "select soupapi", "configure");
        // Keeps the text draws whose name contains ".category." and takes the part after it. For
        // example, a name ending in ".category.hud" gives "hud", and the categories must appear in
        // this order.
        assertEquals(List.of("main", "hud", "particle", "render", "sound", "crosshair", "swing_hand", "cape"),
                Game.draws("text").stream().map(d -> d.name().split("\\.category\\.")).filter(s -> s.length > 1)
                        .map(s -> s[1]).toList());
        // The values 99 and NOPE come after valid ones. After "done", particle_count 12 and style
        // FIRE show that the out-of-range count and the unknown style were refused rather than
        // stored.
        Game.act("set particle_count 12", "set particle_count 99", "set particle_style FIRE", "set particle_style NOPE");
        assertEquals(7, c.particle_count); // only the widgets change until done
        Game.act("done");
        assertEquals(12, c.particle_count);
        assertEquals(ParticleStyle.FIRE, c.particle_style);
        // The value must also be on disk, so "done" both applies and saves the edits.
        assertEquals(12, restart().particle_count);
    }

    @Test
    void badgeAndIconForSoupapiOnly() {
        Game.reset();
        // the first row (minecraft, y 48) is selected; soupapi's row is at y 84; 4 more renders
        Game.act("mods", "frame", "frame", "frame", "frame");
        // Every "Adv" draw is at y 86, which is soupapi's row (84) plus the 2 px text offset a
        // badge uses, so no other row gets the badge.
        assertEquals(List.of("86"), at("Adv", 1).stream().distinct().toList());
        // Every icon draw starts at the row's x 4 and soupapi's y 84, so the icon is drawn on that
        // row only.
        assertEquals(List.of("4,84"), at(ICON, 0, 1).stream().distinct().toList());
        // v lists the texture v of each icon draw's first vertex, one entry per render of the row.
        List<String> v = at(ICON, 3); // the frame advances on the row's 5th render
        assertEquals(List.of(v.get(0), v.get(0), v.get(0), v.get(0)), v.subList(0, 4));
        // The next frame's v is the previous v mod 896 plus 32. For example, 96 becomes 128 and
        // 896 wraps to 32.
        int next = Integer.parseInt(v.get(3)) % 896 + 32;
        assertEquals(next + "", v.get(4));

        // Clearing first means only draws from this action are counted.
        Recorder.clear();
        Game.act("select soupapi");
        // Once soupapi is selected, the icon is drawn twice: on its list row and again in the
        // selected mod's pane at x 218, y 48.
        assertEquals(List.of("4,84", "218,48"), at(ICON, 0, 1));
    }
}
