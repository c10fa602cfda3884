// Part of the stand-in host: Mod Menu as the user drives it (open, select a mod, configure it, edit, done).
package standin;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.gui.ModsScreen;
import com.terraformersmc.modmenu.util.mod.Mod;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ModMenuHost {
    private static class_437 open;

    public static void open() {
        open = new ModsScreen();
        show();
    }

    public static void select(String modId) {
        if (!(open instanceof ModsScreen mods)) {
            Recorder.print("[screen] Mod Menu is not open");
        } else if (!mods.select(modId)) {
            Recorder.print("[screen] no mod " + modId);
        } else {
            show();
        }
    }

    /** The selected mod's "modmenu" entrypoint makes its config screen, which opens over the list. */
    public static void configure() {
        if (!(open instanceof ModsScreen mods)) {
            Recorder.print("[screen] Mod Menu is not open");
            return;
        }
        Mod mod = mods.getSelectedMod();
        class_437 screen = null;
        for (ModMenuApi api : Loader.entrypoints("modmenu", ModMenuApi.class)) {
            if (mod.getId().equals(Loader.modOf(api))) {
                screen = api.getModConfigScreenFactory().create(mods);
                break;
            }
        }
        if (screen == null) {
            Recorder.print("[screen] " + mod.getName() + " has no config screen");
            return;
        }
        open = screen;
        show();
    }

    public static void set(String option, String value) {
        if (open instanceof ConfigScreen config) {
            config.set(option, value);
        } else {
            Recorder.print("[screen] no config screen is open");
        }
    }

    public static void done() {
        if (open instanceof ConfigScreen config) {
            open = config.done();
            Recorder.print("[screen] saved");
            show();
        } else {
            Recorder.print("[screen] no config screen is open");
        }
    }

    public static void render(class_332 context) {
        if (open != null) {
            open.render(context, 0, 0, 0f);
        }
    }

    /** Which screen is open, then one frame of it at the default window's GUI size. */
    private static void show() {
        Recorder.print("[screen] " + open.getClass().getSimpleName());
        render(new class_332(427, 240));
    }
}
