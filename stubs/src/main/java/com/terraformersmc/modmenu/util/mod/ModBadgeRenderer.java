// Stand-in for Mod Menu's ModBadgeRenderer: the badges after a mod's name, left to right while they fit.
package com.terraformersmc.modmenu.util.mod;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;
import standin.Loader;

public class ModBadgeRenderer {
    private static final class_327 FONT = new class_327();
    protected Mod mod;
    private final int startY;
    private final int badgeMax;
    private int badgeX;

    public ModBadgeRenderer(int startX, int startY, int endX, Mod mod) {
        this.badgeX = startX;
        this.startY = startY;
        this.badgeMax = endX;
        this.mod = mod;
    }

    public void draw(class_332 context, int mouseX, int mouseY) {
        if ("client".equals(Loader.environment(mod.getId()))) {
            drawBadge(context, class_2561.method_30163("Client").method_30937(), 0xFF88AAFF, 0xFF0E2A55, mouseX, mouseY);
        }
    }

    /** A filled box with the text in the given colour; skipped when it would pass the row's end. */
    public void drawBadge(class_332 context, class_5481 text, int textColor, int fillColor, int mouseX, int mouseY) {
        StringBuilder plain = new StringBuilder();
        text.visit((s, c) -> plain.append(s));
        int width = FONT.method_27525(class_2561.method_30163(plain.toString())) + 6;
        if (badgeX + width < badgeMax) {
            context.fill(badgeX, startY, badgeX + width, startY + 11, fillColor);
            context.drawText(text, badgeX + 3, startY + 2, textColor);
            badgeX += width + 3;
        }
    }
}
