// Stand-in for Mod Menu's ModsScreen: the mod list on the left, the selected mod's pane on the right.
package com.terraformersmc.modmenu.gui;

import java.util.ArrayList;
import java.util.List;

import com.terraformersmc.modmenu.gui.widget.entries.ModListEntry;
import com.terraformersmc.modmenu.util.mod.Mod;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import standin.Loader;

public class ModsScreen extends class_437 {
    private final List<ModListEntry> entries = new ArrayList<>();
    private int rightPaneX;
    private ModListEntry selected;

    /** One row per loaded mod, the first selected. */
    public ModsScreen() {
        // This constructor takes no parent screen, unlike Mod Menu's ModsScreen, whose constructor
        // takes the previous screen.
        super(class_2561.method_30163("Mods"));
        for (String id : Loader.modIds()) {
            entries.add(new ModListEntry(new Mod(id, Loader.modName(id))));
        }
        selected = entries.get(0);
    }

    /** Host only. */
    public boolean select(String modId) {
        for (ModListEntry entry : entries) {
            if (entry.getMod().getId().equals(modId)) {
                selected = entry;
                return true;
            }
        }
        return false;
    }

    /** Host only. */
    public Mod getSelectedMod() {
        return selected.getMod();
    }

    @Override
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int paneWidth = context.method_51421() / 2 - 8;
        rightPaneX = context.method_51421() - paneWidth - 4;
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).render(context, i, 48 + i * 36, 4, paneWidth, 32, mouseX, mouseY, false, delta);
        }
        context.drawText(selected.getMod().getName(), rightPaneX + 32 + 4, 49, 0xFFFFFFFF);
    }
}
