// Stand-in for the game's frame loop (host part): renders one frame in the game's order (world, entities, hands, HUD, screens).
package standin;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.*;

public final class Frame {
    public static boolean playerListHeld;
    private static final int LIGHT = 0xF000F0;
    private static int count;
    private static class_922<class_1309> livingRenderer;
    private static final class_759 HELD_ITEM_RENDERER = new class_759();
    private static final class_329 HUD = new class_329();
    private static final class_355 PLAYER_LIST = new class_355();

    public static void render() {
        class_310 client = class_310.method_1551();
        class_4184 camera = client.field_1773.method_19418();
        if (livingRenderer == null)
            livingRenderer = new class_922<>(new class_5617.class_5618(new class_898(camera)));
        Recorder.print("[frame] " + ++count);
        class_332 context = new class_332(320, 240);
        // Tick delta is always 1.0 here, whereas the game passes the fraction of the current tick
        // that has elapsed.
        class_9779 tickCounter = new class_9779(1.0f);
        float tickDelta = tickCounter.method_60637(true);
        class_4587 matrices = new class_4587();
        class_4597 vertexConsumers = new class_4597() {};

        class_1297 focus = client.method_1560();
        camera.update(focus, tickDelta);
        class_243 eye = camera.method_19326();
        for (class_1297 entity : client.field_1687.method_18112()) {
            // Entities are placed relative to the camera eye, and the camera's focus entity is
            // skipped.
            if (entity instanceof class_1309 living && entity != focus) {
                class_243 d = entity.method_19538().method_1020(eye);
                matrices.method_22903();
                matrices.method_22904(d.field_1352, d.field_1351, d.field_1350);
                livingRenderer.render(living, entity.method_5705(tickDelta), tickDelta, matrices, vertexConsumers, LIGHT);
                matrices.method_22909();
            }
        }
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(matrices, camera, tickDelta));

        HELD_ITEM_RENDERER.renderHands(client.field_1724, tickDelta, new class_4587(), vertexConsumers, LIGHT);
        HUD.render(context, tickCounter);
        if (playerListHeld)
            PLAYER_LIST.render(context);
        ModMenuHost.render(context);
    }
}
