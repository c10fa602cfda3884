// Stand-in for Minecraft's Screen: a GUI screen with a title, drawn each frame.
package net.minecraft;

public class class_437 {
    protected final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
