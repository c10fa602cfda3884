// Stand-in for Minecraft's InGameHud: the HUD drawn over the world each frame (the crosshair).
package net.minecraft;

public class class_329 {
    public void render(class_332 context, class_9779 tickCounter) {
        renderCrosshair(context, tickCounter);
    }

    private void renderCrosshair(class_332 context, class_9779 tickCounter) {
        context.method_25290(class_2960.method_60655("minecraft", "hud/crosshair"), (context.method_51421() - 15) / 2,
                (context.method_51443() - 15) / 2, 0, 0, 15, 15, 15, 15);
    }
}
