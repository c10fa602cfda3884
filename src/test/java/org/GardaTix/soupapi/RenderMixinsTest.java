/*
 * Checks the mod's render changes frame by frame through the recorded draws: the cooldown ring in
 * place of the crosshair, capes and hats for friends and self, the held item pose while swinging
 * and eating, colour waves over friends' names above heads and in the player list, and the rules
 * for name labels. Most tests also check what changes once SoupApi.PANIC is on. Friend, held item
 * and player changes are undone in finally blocks, so later tests see the same world.
 */
package org.GardaTix.soupapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.GardaTix.soupapi.rendersoptimization.SwingStyle;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import standin.Frame;
import standin.Recorder;
import standin.Recorder.Draw;

class RenderMixinsTest {
    static class_310 mc() {
        return class_310.method_1551();
    }

    /**
     * Returns a loaded player with that name, or joins one and searches again; the recursion ends
     * only once the join makes the name appear.
     */
    static class_742 join(String name) {
        for (class_1297 e : mc().field_1687.method_18112())
            if (e.method_5477().getString().equals(name)) return (class_742) e;
        Game.act("join " + name);
        return join(name);
    }

    static List<Draw> frame() {
        Recorder.clear();
        Game.act("frame");
        // Copied, so the result stays fixed when later frames record more draws.
        return List.copyOf(Recorder.DRAWS);
    }

    static long count(String name) {
        return frame().stream().filter(d -> d.name().equals(name)).count();
    }

    /** The ring's vertices: f fill colour, b background; "game" for the game's own crosshair. */
    static String ring() {
        String s = "";
        for (Draw d : frame()) {
            if (d.name().equals("minecraft:hud/crosshair")) s += "game";
            // The colour channel scaled to a byte is matched: 0x12 is the first byte of 0x123456,
            // the colour the ring test sets for both ends, and any other value shows as a question
            // mark.
            if (d.name().equals("TRIANGLE_STRIP"))
                for (float[] v : d.vertices())
                    s += switch (Math.round(v[3] * 255)) { case 0x12 -> "f"; case 0x27 -> "b"; default -> "?"; };
        }
        return s;
    }

    @Test
    void crosshairRingFillsWithTheAttackCooldown() {
        var c = Game.reset();
        c.crosshair = true;
        c.start_color = c.end_color = 0x123456;
        join("Kai6");
        Game.act("tick 13");
        assertEquals("f".repeat(74), ring()); // 2 * (20 + 4 * 4 + 1)
        Game.act("attack Kai6");
        // Two vertices per filled segment: 5 segments give 10 fill vertices, and the rest of the
        // fixed 74 are background.
        assertEquals("f".repeat(10) + "b".repeat(64), ring()); // (int) (36 * (0.04 + 0.1)) = 5 segments
        Game.act("tick 6");
        assertEquals("f".repeat(44) + "b".repeat(30), ring()); // (int) (36 * (0.52 + 0.1)) = 22
        Game.act("tick 13");
        SoupApi.PANIC = true;
        // Both PANIC and turning the crosshair option off bring back the game's crosshair with no
        // ring.
        assertEquals("game", ring());
        SoupApi.PANIC = false;
        c.crosshair = false;
        assertEquals("game", ring());
    }

    static String cape(class_742 p) {
        // comp_1627 of the skin textures is compared as the cape, and String.valueOf turns a
        // missing one into the text null.
        return String.valueOf(p.getSkinTextures().comp_1627());
    }

    @Test
    void capeForFriendsAndSelfOnly() {
        var c = Game.reset();
        c.capes = true;
        String cape = c.cape_texture.getTexturePath().toString();
        class_742 kai = join("Kai6"), lea = join("Lea6");
        long before = count(cape);
        // Kai6 becomes a friend and the own name leaves the friend list, so the session user's
        // cape must then come from being the session user alone.
        Game.act("/frd add Kai6", "/frd remove Steve");
        try {
            // The one extra cape draw per frame is Kai6's, since the own cape is already counted
            // in before.
            assertEquals(before + 1, count(cape));
            assertEquals(cape, cape(kai));
            assertEquals("null", cape(lea));
            assertEquals(cape, cape(mc().field_1724)); // the session user, no longer a friend
            c.capes = false;
            assertEquals("null", cape(kai));
            assertEquals("null", cape(mc().field_1724));
        } finally {
            // Restores the friend list, Steve included, for later tests.
            Game.act("/frd remove Kai6", "/frd add Steve");
        }
    }

    @Test
    void hatOverFriendsAtTheConfiguredAlpha() {
        var c = Game.reset();
        c.head_optimization = true;
        c.head_optimization_alpha = 40;
        join("Kai6");
        long before = count("TRIANGLE_FAN");
        Game.act("/frd add Kai6");
        try {
            // One new friend adds two triangle fans per frame for the hat.
            assertEquals(before + 2, count("TRIANGLE_FAN"));
            for (Draw d : Game.draws("mesh")) {
                assertEquals(42, d.vertices().size());
                assertEquals(0.55f, d.vertices().get(0)[6]);
                assertEquals(0.40f, d.vertices().get(41)[6], 1e-6);
            }
            SoupApi.PANIC = true;
            assertEquals(0, count("TRIANGLE_FAN"));
        } finally {
            SoupApi.PANIC = false;
            Game.act("/frd remove Kai6");
        }
    }

    /** The held item's translation and scale. */
    static String pose() {
        Matrix4f m = frame().stream().filter(d -> d.kind().equals("item")).findFirst().orElseThrow().transform();
        Vector3f t = m.getTranslation(new Vector3f());
        // Translation and x scale to two decimals, so poses compare as plain strings.
        return String.format("%.2f %.2f %.2f x%.2f", t.x, t.y, t.z, m.getScale(new Vector3f()).x);
    }

    @Test
    void swingStyleAndEatPose() {
        var c = Game.reset();
        c.swing = true;
        // The game's own pose for a held sword, expected whenever the mod leaves the item alone.
        String game = "0.56 -0.52 -0.72 x1.00";
        Game.act("hold sword");
        try {
            assertEquals("0.50 -0.30 -0.70 x0.55", pose()); // BASIC_SWING
            c.swing_hand_style = SwingStyle.SWIPE_IN;
            assertEquals("1.50 -0.80 -2.70 x1.30", pose());
            Game.act("hold apple");
            // Holding food keeps the swing pose; only using it switches to an eating pose with
            // scale 1 that still differs from the game's.
            assertEquals("1.50 -0.80 -2.70 x1.30", pose()); // held, not eaten
            Game.act("use", "tick");
            String eat = pose();
            assertTrue(eat.endsWith("x1.00") && !eat.equals(game), eat);
            SoupApi.PANIC = true;
            assertEquals(game, pose());
        } finally {
            SoupApi.PANIC = false;
            Game.act("hold none");
        }
    }

    @Test
    void friendLabelWaveKeepsPrefixAndSuffix() {
        var c = Game.reset();
        c.start_color = c.end_color = 0x123456;
        join("[VIP]Ivo<3");
        class_742 lea = join("Lea6");
        Game.act("/frd add \"[VIP]Ivo<3\"");
        try {
            List<Draw> all = frame();
            List<Map.Entry<String, Integer>> friend = new ArrayList<>(), other = new ArrayList<>();
            for (Draw d : all) {
                if (d.name().equals("[VIP]Ivo<3")) friend = d.text();
                if (d.name().equals("Lea6")) other = d.text();
            }
            // Characters between the bracketed prefix and the <3 suffix each get 1193046, which is
            // 0x123456 in decimal. Prefix and suffix stay uncoloured, and a non-friend's name
            // stays one uncoloured run.
            assertEquals("[[VIP]=null, I=1193046, v=1193046, o=1193046, <3=null]", friend.toString());
            assertEquals("[Lea6=null]", other.toString());
            // A non-friend's label is drawn twice per frame, and sneaking leaves only one of those
            // draws.
            assertEquals(2, all.stream().filter(d -> d.name().equals("Lea6")).count());
            lea.setSneaky(true);
            assertEquals(1, count("Lea6")); // only the faint pass, not through walls
        } finally {
            lea.setSneaky(false);
            Game.act("/frd remove \"[VIP]Ivo<3\"");
        }
    }

    @Test
    void labelVisibilityRules() {
        Game.reset();
        class_746 me = mc().field_1724;
        class_742 p = join("Tm6");
        class_4184 cam = new class_4184();
        cam.update(me, 1);
        // An anonymous subclass reaches hasLabel. at places Tm6 dx blocks along x from the local
        // player, sets sneaking, invisibility and both teams, then asks whether Tm6 gets a label.
        var r = new class_922<class_1309>(new class_5617.class_5618(new class_898(cam))) {
            boolean at(double dx, boolean sneak, boolean invisible, class_268 team, class_268 myTeam) {
                p.setPos(me.method_23317() + dx, me.method_23318(), me.method_23321());
                p.setSneaky(sneak);
                p.setInvisible(invisible);
                p.setTeam(team);
                me.setTeam(myTeam);
                return has(p);
            }

            boolean has(class_1309 e) {
                return hasLabel(e);
            }
        };
        var always = new class_268(class_270.class_272.field_1442, false);
        var never = new class_268(class_270.class_272.field_1443, false);
        var others = new class_268(class_270.class_272.field_1444, true);
        var own = new class_268(class_270.class_272.field_1446, false);
        try {
            // Plain distance rules: shown at 40 blocks, hidden at 40 while sneaking, and hidden at
            // 70 in any case.
            assertTrue(r.at(40, false, false, null, null));
            assertFalse(r.at(40, true, false, null, null)); // sneaking: 32 blocks
            assertFalse(r.at(70, false, false, null, null));
            assertFalse(r.at(2, false, true, null, null));
            assertTrue(r.at(2, false, false, always, own));
            assertFalse(r.at(2, false, true, always, null));
            assertFalse(r.at(2, false, false, never, null));
            assertTrue(r.at(2, false, false, others, null));
            // The invisible case passes only with both players in others, the one team built with
            // true.
            assertTrue(r.at(2, false, true, others, others)); // friendly invisible shown
            assertFalse(r.at(2, false, false, others, own));
            assertFalse(r.at(2, false, false, own, own));
            assertTrue(r.at(2, false, false, own, always));
            assertTrue(r.at(2, false, false, own, null));
            me.setTeam(always);
            assertFalse(r.has(me)); // the local player, whatever its team
            SoupApi.PANIC = true;
            assertTrue(r.at(2, false, false, never, null));
        } finally {
            SoupApi.PANIC = false;
            // Puts Tm6 and the local player back into no team, with Tm6 visible, not sneaking and
            // next to the player.
            r.at(2, false, false, null, null);
        }
    }

    static String listed(String name) {
        // Draws without a transform are taken as player list rows, and the last such draw for the
        // name is used.
        return frame().stream().filter(d -> d.name().equals(name) && d.transform() == null)
                .reduce((a, b) -> b).orElseThrow().text().toString();
    }

    @Test
    void playerListWavesFriendsNames() {
        var c = Game.reset();
        c.start_color = c.end_color = 0x123456;
        join("Tab6");
        join("Tab7");
        Game.act("/frd add Tab6");
        // The list is opened only when Frame.playerListHeld says it is not already shown.
        if (!Frame.playerListHeld) Game.act("tab");
        try {
            // Each letter of friend Tab6 gets 1193046, which is 0x123456 in decimal, while Tab7,
            // and Tab6 under PANIC, stay one uncoloured run.
            assertEquals("[T=1193046, a=1193046, b=1193046, 6=1193046]", listed("Tab6"));
            assertEquals("[Tab7=null]", listed("Tab7"));
            SoupApi.PANIC = true;
            assertEquals("[Tab6=null]", listed("Tab6"));
        } finally {
            SoupApi.PANIC = false;
            Game.act("/frd remove Tab6", "tab");
        }
    }
}
