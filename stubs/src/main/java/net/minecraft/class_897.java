// Stand-in for Minecraft's EntityRenderer: the base renderer of an entity type, drawing its name label.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;

    protected class_897(class_5617.class_5618 ctx) {
        field_4676 = ctx.dispatcher();
    }

    protected void renderLabelIfPresent(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers,
                                        int light, float tickDelta) {
        class_243 point = entity.method_56072().method_55675(class_9064.field_47745, 0, entity.method_5705(tickDelta));
        if (point == null || field_4676.method_23168(entity) > 4096.0)
            return;
        matrices.method_22903();
        matrices.method_22904(point.field_1352, point.field_1351 + 0.5, point.field_1350);
        matrices.method_22907(field_4676.method_24197());
        matrices.method_22905(0.025f, -0.025f, 0.025f);
        class_327 font = class_310.method_1551().field_1772;
        // Minecraft draws a label twice, first faded over a background box and then solid; this
        // draws only the solid pass.
        font.method_30882(text, -font.method_27525(text) / 2f, 0, -1, false, matrices.method_23760().method_23761(),
                vertexConsumers, class_327.class_6415.field_33993, 0, light);
        matrices.method_22909();
    }
}
