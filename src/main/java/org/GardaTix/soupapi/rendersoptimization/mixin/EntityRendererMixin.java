/*
 * Takes over label drawing for entity renderers: the hook cancels the built-in method for every
 * entity and draws the label itself. For players on the friend list it first rebuilds the name as
 * a prefix, a nick with an animated per-letter gradient between the config's start and end colors,
 * and a suffix; other entities keep their text. renderOriginalLabel then draws the text above the
 * entity through the dispatcher reached via EntityRendererAccessor.
 */
package org.GardaTix.soupapi.rendersoptimization.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_9064;

import org.GardaTix.soupapi.listsoptimizer.FriendCommandClient;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {

    @Unique private static final int WAVE_LENGTH = 2;
    @Unique private static final int COLOR_CYCLE_TICKS = 40;
    /**
     * A friend whose nick, without prefix and suffix, equals this constant gets a gold star in
     * front of the label.
     */
    @Unique private static final String EBA_NAGIBATOR_OWO = "Sample_Crafter";

    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"), cancellable = true)
    private void renderLabelIfPresent(T entity, class_2561 text, class_4587 matrices,
                                      class_4597 vertexConsumers, int light,
                                      float tickDelta, CallbackInfo ci) {
        if (entity instanceof class_1657 && isFriend((class_1657) entity)) {
            class_5250 coloredNick = class_2561.method_43470("");
            final String entityName = entity.method_5477().getString();
            String prefix = "";
            String suffix = "";
            String mainNick = entityName;

            // A name with both brackets is split after the first ']'; for example, "[VIP]Bob<3"
            // gives prefix "[VIP]" and, after the next step, nick "Bob" and suffix "<3".
            if (entityName.contains("[") && entityName.contains("]")) {
                prefix = entityName.substring(0, entityName.indexOf("]") + 1);
                mainNick = entityName.substring(entityName.indexOf("]") + 1);
            }

            if (mainNick.contains("<")) {
                suffix = mainNick.substring(mainNick.indexOf("<"));
                mainNick = mainNick.substring(0, mainNick.indexOf("<"));
            }

            coloredNick.method_10852(class_2561.method_43470(prefix));

            for (int i = 0; i < mainNick.length(); i++) {
                char c = mainNick.charAt(i);
                // Each letter is offset by 2 ticks per position counted from the end, so a color
                // reaches the next letter 2 ticks later and the wave moves left to right. For
                // example, with a 3-letter nick at world time 45, letter 0 gets offset 4, tick 5
                // and index 9.
                int waveOffset = ((mainNick.length() - 1 - i) * WAVE_LENGTH) % COLOR_CYCLE_TICKS;
                int tick = (int) (class_310.method_1551().field_1687.method_8510() % COLOR_CYCLE_TICKS);
                int colorIndex = (tick + waveOffset) % COLOR_CYCLE_TICKS;
                float t = (float) colorIndex / COLOR_CYCLE_TICKS;

                // The sine turns the linear cycle into a smooth swing: index 0 gives 0.5, index 10
                // gives 1 (end color) and index 30 gives 0 (start color); the earlier index 9
                // gives about 0.99.
                t = (float) (0.5 * (1 + Math.sin(t * 2 * Math.PI)));

                int color = interpolateColor(CirclesRenderer.configHolder.get().start_color,
                        CirclesRenderer.configHolder.get().end_color, t);
                coloredNick.method_10852(class_2561.method_43470(String.valueOf(c))
                        .method_27694(style -> style.method_27703(class_5251.method_27717(color))));
            }

            coloredNick.method_10852(class_2561.method_43470(suffix));

            // The star check uses the nick with the prefix and suffix already removed.
            if (mainNick.equals(EBA_NAGIBATOR_OWO)) {
                coloredNick = class_2561.method_43470("§6★ ").method_10852(coloredNick);
            }

            text = coloredNick;
        }
        // Cancelled for every entity, friend or not, so the built-in label code never runs and the
        // call below is the only drawing path.
        ci.cancel();

        renderOriginalLabel((class_897<T>) (Object) this, entity, text, matrices,
                vertexConsumers, light, tickDelta);
    }

    /**
     * Checks the full display-name string, prefix and suffix included, against the friend list.
     */
    private boolean isFriend(class_1657 player) {
        String playerName = player.method_5477().getString();
        return FriendCommandClient.isFriend(playerName);
    }

    /**
     * Blends each channel linearly; for example, 0xFF0000 and 0x0000FF at t = 0.5 give 127 and
     * 127, that is 0x7F007F.
     */
    @Unique
    private int interpolateColor(int color1, int color2, float t) {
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

    @Unique
    private void renderOriginalLabel(class_897<T> renderer, T entity, class_2561 text,
                                     class_4587 matrices, class_4597 vertexConsumers,
                                     int light, float tickDelta) {
        class_898 dispatcher = ((EntityRendererAccessor) this).getDispatcher();
        double squaredDistance = dispatcher.method_23168(entity);
        // Labels are skipped past a squared distance of 4096 (64 blocks); exactly 4096 is still
        // drawn.
        if (!(squaredDistance > 4096.0)) {
            // The anchor comes from the entity's attachment point field_47745 at index 0, using
            // the interpolated yaw; with no anchor, no label is drawn.
            class_243 vec3d = entity.method_56072()
                    .method_55675(class_9064.field_47745, 0, entity.method_5705(tickDelta));
            if (vec3d != null) {
                // One specific label text is drawn 10 units higher.
                int textY = "deadmau5".equals(text.getString()) ? -10 : 0;
                matrices.method_22903();
                // Places the origin 0.5 above the anchor, then turns it with the dispatcher's
                // rotation.
                matrices.method_22904(vec3d.field_1352, vec3d.field_1351 + 0.5D, vec3d.field_1350);
                matrices.method_22907(dispatcher.method_24197());
                // Scales text pixels to 0.025 blocks and flips Y so that text runs upright.
                matrices.method_22905(0.025F, -0.025F, 0.025F);
                Matrix4f matrix4f = matrices.method_23760().method_23761();
                // The background alpha goes into the top byte. For example, backgroundOpacity =
                // 0.25 gives 63 << 24. A sneaking entity's label is drawn once, faint and not
                // through walls; otherwise it is drawn see-through, then again with color -1 and
                // no background.
                boolean notSneaking = !entity.method_21751();
                float backgroundOpacity = class_310.method_1551().field_1690.method_19343(0.25F);
                int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
                class_327 textRenderer = class_310.method_1551().field_1772;
                // Centers the text with integer division before the cast: widths 40 and 41 both
                // give -20.
                float textX = (float) (-textRenderer.method_27525(text) / 2);
                textRenderer.method_30882(text, textX, textY, 553648127, false,
                        matrix4f, vertexConsumers, notSneaking ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993, backgroundColor, light);
                if (notSneaking) {
                    textRenderer.method_30882(text, textX, textY, -1, false,
                            matrix4f, vertexConsumers, class_327.class_6415.field_33993, 0, light);
                }
                matrices.method_22909();
            }
        }
    }
}
