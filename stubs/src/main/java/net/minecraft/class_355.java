// Stand-in for Minecraft's PlayerListHud: the list of online players shown while the key is held.
package net.minecraft;

public class class_355 {
    public void render(class_332 context) {
        class_327 font = class_310.method_1551().field_1772;
        int y = 10;
        for (class_640 entry : class_310.method_1551().method_1562().method_2880()) {
            class_2561 name = getPlayerName(entry);
            context.drawText(name.method_30937(), (context.method_51421() - font.method_27525(name)) / 2, y, -1);
            y += 9;
        }
    }

    public class_2561 getPlayerName(class_640 entry) {
        return class_2561.method_43470("").method_10852(class_2561.method_43470(entry.method_2966().getName()));
    }
}
