// Stand-in for Minecraft's HeldItemRenderer: draws the items in the local player's hands in first person.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;

import standin.Recorder;

public class class_759 {
    public void renderHands(class_746 player, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        renderFirstPersonItem(player, tickDelta, player.method_36455(), class_1268.field_5808, player.method_6055(tickDelta),
                player.method_6047(), 0, matrices, vertexConsumers, light);
        renderFirstPersonItem(player, tickDelta, player.method_36455(), class_1268.field_5810, 0, player.method_6079(), 0,
                matrices, vertexConsumers, light);
    }

    private void renderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
                                       class_1799 item, float equipProgress, class_4587 matrices,
                                       class_4597 vertexConsumers, int light) {
        // An empty stack draws nothing here, whereas Minecraft draws the bare arm for an empty
        // main hand.
        if (item.method_7960())
            return;
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        boolean right = arm == class_1306.field_6183;
        matrices.method_22903();
        // Only the equip offset is applied; the swing progress and pitch passed in never move the
        // item, unlike Minecraft.
        matrices.method_46416(right ? 0.56f : -0.56f, -0.52f - equipProgress * 0.6f, -0.72f);
        method_3233(player, item, right ? class_811.field_4322 : class_811.field_4321, !right, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        Recorder.draw(new Recorder.Draw("item", stack + " " + mode, List.of(), List.of(),
                new Matrix4f(matrices.method_23760().method_23761())));
    }
}
