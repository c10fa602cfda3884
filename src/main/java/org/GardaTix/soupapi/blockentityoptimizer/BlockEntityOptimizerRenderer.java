package org.GardaTix.soupapi.blockentityoptimizer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_291;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5944;

import org.GardaTix.soupapi.SoupApi;
import org.GardaTix.soupapi.blockentityoptimizer.util.RenderUtils;
import org.GardaTix.soupapi.blockentityoptimizer.util.RotationUtils;
import org.joml.Matrix4f;

public final class BlockEntityOptimizerRenderer
{
	private static class_291 solidBox;
	private static class_291 outlinedBox;

	private final class_4587 matrixStack;
	private final int regionX;
	private final int regionZ;
	private final class_243 start;

	public BlockEntityOptimizerRenderer(class_4587 matrixStack)
	{
		this.matrixStack = matrixStack;

		class_2338 camPos = RenderUtils.getCameraBlockPos();
		regionX = (camPos.method_10263() >> 9) * 512;
		regionZ = (camPos.method_10260() >> 9) * 512;

		start = RotationUtils.getClientLookVec().method_1019(RenderUtils.getCameraPos())
				.method_1023(regionX, 0, regionZ);
	}

	public void renderBoxes(BlockEntityOptimizerGroup group)
	{
		if (SoupApi.PANIC) {
			return;
		}

		float[] colorF = group.getColorF();
		class_1657 player = class_310.method_1551().field_1724;

		for (class_238 box : group.getBoxes())
		{
			matrixStack.method_22903();
			matrixStack.method_22904(
					box.field_1323 - regionX,
					box.field_1322,
					box.field_1321 - regionZ);

			matrixStack.method_22905((float)(box.field_1320 - box.field_1323),
					(float)(box.field_1325 - box.field_1322), (float)(box.field_1324 - box.field_1321));

			player.method_5649(box.field_1323, box.field_1322, box.field_1321);

			Matrix4f viewMatrix = matrixStack.method_23760().method_23761();
			Matrix4f projMatrix = RenderSystem.getProjectionMatrix();
			class_5944 shader = RenderSystem.getShader();

			RenderSystem.setShaderColor(colorF[0], colorF[1], colorF[2], 0.25F);
			solidBox.method_1353();
			solidBox.method_34427(viewMatrix, projMatrix, shader);
			class_291.method_1354();

			RenderSystem.setShaderColor(colorF[0], colorF[1], colorF[2], 0.5F);
			outlinedBox.method_1353();
			outlinedBox.method_34427(viewMatrix, projMatrix, shader);
			class_291.method_1354();

			matrixStack.method_22909();
		}
	}

	private float calculateAlpha(double distance, double maxDistance, double minDistance, float baseAlpha) {
		if (distance < minDistance * minDistance) {
			return 0.0f;
		} else if (distance > maxDistance * maxDistance) {
			return baseAlpha;
		} else if (distance >= minDistance * minDistance && distance <= maxDistance * maxDistance) {
			float ratio = (float) (Math.sqrt(distance) - minDistance) / (float) (maxDistance - minDistance);
			return class_3532.method_15363(baseAlpha * ratio, 0.0f, baseAlpha);
		} else {
			return 0.0f;
		}
	}

	public static void prepareBuffers()
	{
		closeBuffers();

		solidBox = new class_291(class_291.class_8555.field_44793);
		outlinedBox = new class_291(class_291.class_8555.field_44793);

		class_238 box = new class_238(class_2338.field_10980);
		RenderUtils.drawSolidBox(box, solidBox);
		RenderUtils.drawOutlinedBox(box, outlinedBox);
	}

	public static void closeBuffers()
	{
		if (solidBox != null)
			solidBox.close();
		solidBox = null;

		if (outlinedBox != null)
			outlinedBox.close();
		outlinedBox = null;
	}
}
