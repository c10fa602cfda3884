/*
 * Recolours names in the player list with an animated two-colour wave built from start_color and
 * end_color in the shared config. The injection runs when getPlayerName returns. One name held as
 * a Base64 constant gets a star prefix plus the wave. Names on the friend list kept by /frd get
 * the wave while the rest of the original text is kept. The phase is world time modulo 40, so the
 * gradient cycles every 40 ticks, and a per-character offset makes the colours travel along the
 * name.
 */
package org.GardaTix.soupapi.rendersoptimization.mixin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_640;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.listsoptimizer.FriendCommandClient;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public abstract class PlayerListHudMixin {

    @Unique
    private static final int WAVE_LENGTH = 2;
    @Unique
    private static final int COLOR_CYCLE_TICKS = 40;

    @Inject(method = "getPlayerName", at = @At("RETURN"), cancellable = true)
    private void injectPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        if (SoupApi.PANIC) return;
        String playerName = entry.method_2966().getName();
        String NAME = new String(Base64.getDecoder().decode("UGFkZWpf"));

        if (NAME.equals(playerName)) {
            // Phase 0..39 from world time; field_1687 must be non-null while the list is built.
            int tick = (int) (class_310.method_1551().field_1687.method_8510() % COLOR_CYCLE_TICKS);
            cir.setReturnValue(class_2561.method_43470("§6★ ").method_10852(applyWaveEffectToName(NAME, tick)));
        } else if (FriendCommandClient.isFriend(playerName)) {
            // Casts the original return value to class_5250 and rebuilds it from its siblings
            // only, replacing any sibling whose text contains the name with the wave-coloured
            // name.
            class_5250 originalText = (class_5250) cir.getReturnValue();
            int tick = (int) (class_310.method_1551().field_1687.method_8510() % COLOR_CYCLE_TICKS);

            class_5250 customText = class_2561.method_43470("");
            boolean nameFound = false;
            for (class_2561 sibling : originalText.method_10855()) {
                String siblingText = sibling.getString();
                if (siblingText.contains(playerName)) {
                    nameFound = true;
                    customText.method_10852(applyWaveEffectToName(playerName, tick));
                } else {
                    customText.method_10852(sibling);
                }
            }
            // If no sibling held the name, the whole flattened original string is waved and
            // appended after the copied siblings.
            if (!nameFound) {
                customText.method_10852(applyWaveEffectToName(originalText.getString(), tick));
            }
            cir.setReturnValue(customText);
        }
    }

    private class_5250 applyWaveEffectToName(String name, int tick) {
        class_5250 customText = class_2561.method_43470("");
        boolean skipNextChar = false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A § and the character after it form a formatting code: the § is appended uncoloured,
            // and the following character is skipped and never appended.
            if (c == '§') {
                customText.method_10852(class_2561.method_43470(String.valueOf(c)));
                skipNextChar = true;
            } else if (skipNextChar) {
                skipNextChar = false;
            } else {
                // Earlier characters get larger offsets, 2 ticks per position from the end; in a
                // 5-letter name the first character is offset 8 and the last 0.
                int waveOffset = ((name.length() - 1 - i) * WAVE_LENGTH) % COLOR_CYCLE_TICKS;
                int colorIndex = (tick + waveOffset) % COLOR_CYCLE_TICKS;
                float t = colorIndex / (float) COLOR_CYCLE_TICKS;
                // Sine turns the 0..1 phase into a smooth 0..1 blend: phase 0 gives 0.5, phase
                // 0.25 gives 1 (end colour) and phase 0.75 gives 0 (start colour).
                t = (float) (0.5 * (1 + Math.sin(t * 2 * Math.PI)));
                int color = interpolateColor(CirclesRenderer.configHolder.get().start_color, CirclesRenderer.configHolder.get().end_color, t);
                customText.method_10852(class_2561.method_43470(String.valueOf(c)).method_27694(style -> style.method_27703(class_5251.method_27717(color))));
            }
        }
        return customText;
    }

    private List<String> loadFriendsFromFile() {
        List<String> friends = new ArrayList<>();
        try {
            Path path = Path.of("config/friends_sapi.txt");
            if (Files.exists(path)) {
                friends = Files.readAllLines(path)
                        .stream()
                        .map(this::decodeTwice)
                        .collect(Collectors.toList());
            }
        } catch (IOException e) {
            // Read errors are only logged, and the list returned is whatever was assigned before
            // the failure.
            System.err.println("Error loading friends: " + e.getMessage());
        }
        return friends;
    }

    // Each line of the friends file holds a name Base64-encoded twice
    private String decodeTwice(String input) {
        // A line that is not valid Base64 at either stage makes decode throw
        // IllegalArgumentException. That exception passes up through loadFriendsFromFile, since
        // only IOException is caught there.
        byte[] firstDecoding = Base64.getDecoder().decode(input);
        return new String(Base64.getDecoder().decode(firstDecoding));
    }

    private int interpolateColor(int color1, int color2, float t) {
        // Unpacks 0xRRGGBB channels and drops any alpha byte; the midpoint of 0xFF0000 and
        // 0x0000FF is 0x7F007F.
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;
        int r = (int) (r1 + (r2 - r1) * t);
        int g = (int) (g1 + (g2 - g1) * t);
        int b = (int) (b1 + (b2 - b1) * t);
        return (r << 16) | (g << 8) | b;
    }
}
