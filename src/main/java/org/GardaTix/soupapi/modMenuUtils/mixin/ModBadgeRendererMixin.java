/*
 * Adds an extra badge labelled "Adv" after Mod Menu's ModBadgeRenderer finishes its own draw, but
 * only for the mod id "soupapi". It calls the shadowed drawBadge, so the badge is laid out by the
 * renderer's own code. The two colour arguments are tweakColor and a much darker copy of it.
 */
package org.GardaTix.soupapi.modMenuUtils.mixin;

import com.terraformersmc.modmenu.util.mod.Mod;
import com.terraformersmc.modmenu.util.mod.ModBadgeRenderer;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModBadgeRenderer.class)
public abstract class ModBadgeRendererMixin {

    @Shadow
    protected Mod mod;

    @Shadow
    public abstract void drawBadge(class_332 arg, class_5481 arg2, int i, int j, int k, int l);

    @Inject(method = "draw", at = @At("TAIL"), remap = true)
    public void drawCustomBadges(class_332 drawContext, int mouseX, int mouseY, CallbackInfo ci) {
        // Any exception is swallowed, so a badge failure cannot stop the rest of the mod list from
        // drawing.
        try {
            if ("soupapi".equals(mod.getId())) {
                final int tweakColor = 0xFFF89520;
                // Each darker() call scales every channel by 0.7 and truncates, so red goes 248 to
                // 173 to 121 to 84. getRGB returns an opaque colour.
                final int tweakBgColor = new Color(tweakColor).darker().darker().darker().getRGB();
                this.drawBadge(drawContext, class_2561.method_30163("Adv").method_30937(), tweakColor, tweakBgColor, mouseX, mouseY);
            }
        } catch (Exception ignored) {}
    }

}
