// Stand-in for Mod Menu's ModListEntry: one row of the mod list, the mod's name and its badges.
package com.terraformersmc.modmenu.gui.widget.entries;

import com.terraformersmc.modmenu.util.mod.Mod;
import com.terraformersmc.modmenu.util.mod.ModBadgeRenderer;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class ModListEntry {
    private static final class_327 FONT = new class_327();
    private final Mod mod;

    public ModListEntry(Mod mod) {
        this.mod = mod;
    }

    public Mod getMod() {
        return mod;
    }

    /** The name right of the 32 px icon, the badges after it. */
    public void render(class_332 context, int index, int y, int x, int rowWidth, int rowHeight, int mouseX, int mouseY,
                       boolean hovered, float delta) {
        int nameX = x + 32 + 3;
        context.drawText(mod.getName(), nameX, y + 1, 0xFFFFFFFF);
        int nameWidth = FONT.method_27525(class_2561.method_30163(mod.getName()));
        new ModBadgeRenderer(nameX + nameWidth + 2, y, x + rowWidth, mod).draw(context, mouseX, mouseY);
    }
}
