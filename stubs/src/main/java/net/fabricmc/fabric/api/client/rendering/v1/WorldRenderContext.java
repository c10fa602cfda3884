// Stand-in for Fabric API's WorldRenderContext: what a world render callback is given.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;

public record WorldRenderContext(class_4587 matrixStack, class_4184 camera, float tickDelta) {}
