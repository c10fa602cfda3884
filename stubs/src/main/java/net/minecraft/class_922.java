// Stand-in for Minecraft's LivingEntityRenderer: draws a living entity (a player's cape) and its name label.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;

import standin.Recorder;

public class class_922<T extends class_1309> extends class_897<T> {
    public class_922(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public void render(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Records only a cape quad, where Minecraft draws the body model and its features.
        if (entity instanceof class_742 player) {
            class_2960 cape = player.getSkinTextures().comp_1627();
            if (cape != null)
                Recorder.draw(new Recorder.Draw("texture", cape.toString(), List.<float[]>of(new float[] {0, 0, 1, 1, 10, 16, 64, 32}),
                        List.of(), new Matrix4f(matrices.method_23760().method_23761())));
        }
        if (hasLabel(entity))
            renderLabelIfPresent(entity, entity.method_5477(), matrices, vertexConsumers, light, tickDelta);
    }

    protected boolean hasLabel(T entity) {
        class_310 client = class_310.method_1551();
        // Team name-tag visibility is not checked, unlike Minecraft.
        return field_4676.method_23168(entity) < (entity.method_21751() ? 32 * 32 : 64 * 64) && class_310.method_1498()
                && entity != client.method_1560() && !entity.method_5756(client.field_1724) && !entity.method_5782();
    }
}
