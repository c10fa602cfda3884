/*
 * Helpers for drawing boxes in the world. Two getters read the camera's exact and block positions.
 * applyRegionalRenderOffset shifts a matrix stack so that coordinates given relative to a
 * 512-block region line up with the camera. The two box methods build face or edge vertex arrays,
 * which upload streams into the caller's vertex buffer.
 */
package org.GardaTix.soupapi.blockentityoptimizer.util;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_291;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public final class RenderUtils
{
	public static class_243 getCameraPos()
	{
		return class_310.method_1551().field_1773.method_19418().method_19326();
	}

	public static class_2338 getCameraBlockPos()
	{
		return class_310.method_1551().field_1773.method_19418().method_19328();
	}

	/**
	 * Moves the origin to the corner of the camera's 512-block region, relative to the camera, so
	 * coordinates taken relative to that region land in camera space.
	 */
	public static void applyRegionalRenderOffset(class_4587 matrixStack)
	{
		class_243 camPos = getCameraPos();
		class_2338 blockPos = getCameraBlockPos();

		// The shift by 9 floors to the region index even for negatives: x = -5 gives index -1, so
		// regionX = -512, where plain division would give 0.
		int regionX = (blockPos.method_10263() >> 9) * 512;
		int regionZ = (blockPos.method_10260() >> 9) * 512;

		// Y gets no region offset, so y coordinates are expected relative to world zero while x
		// and z are relative to the region corner.
		matrixStack.method_22904(regionX - camPos.field_1352, -camPos.field_1351,
			regionZ - camPos.field_1350);
	}

	/**
	 * Uploads the box's six faces as quads.
	 */
	public static void drawSolidBox(class_238 bb, class_291 vertexBuffer)
	{
		float minX = (float)bb.field_1323, minY = (float)bb.field_1322, minZ = (float)bb.field_1321;
		float maxX = (float)bb.field_1320, maxY = (float)bb.field_1325, maxZ = (float)bb.field_1324;
		// Each row holds one face's four corners as x,y,z triples, in the order upload emits them,
		// so 6 faces give 24 vertices.
		float[][] faces = {
			{minX, minY, minZ, maxX, minY, minZ, maxX, minY, maxZ, minX, minY, maxZ},
			{minX, maxY, minZ, minX, maxY, maxZ, maxX, maxY, maxZ, maxX, maxY, minZ},
			{minX, minY, minZ, minX, maxY, minZ, maxX, maxY, minZ, maxX, minY, minZ},
			{maxX, minY, minZ, maxX, maxY, minZ, maxX, maxY, maxZ, maxX, minY, maxZ},
			{minX, minY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ, minX, maxY, maxZ},
			{minX, minY, minZ, minX, minY, maxZ, minX, maxY, maxZ, minX, maxY, minZ}};

		upload(class_293.class_5596.field_27382, faces, vertexBuffer);
	}

	/**
	 * Uploads the box's twelve edges as lines.
	 */
	public static void drawOutlinedBox(class_238 bb, class_291 vertexBuffer)
	{
		float minX = (float)bb.field_1323, minY = (float)bb.field_1322, minZ = (float)bb.field_1321;
		float maxX = (float)bb.field_1320, maxY = (float)bb.field_1325, maxZ = (float)bb.field_1324;
		// Each row holds one edge's two endpoints, so 12 edges give 24 vertices, one per line end.
		float[][] edges = {
			{minX, minY, minZ, maxX, minY, minZ}, {maxX, minY, minZ, maxX, minY, maxZ},
			{maxX, minY, maxZ, minX, minY, maxZ}, {minX, minY, maxZ, minX, minY, minZ},
			{minX, minY, minZ, minX, maxY, minZ}, {maxX, minY, minZ, maxX, maxY, minZ},
			{maxX, minY, maxZ, maxX, maxY, maxZ}, {minX, minY, maxZ, minX, maxY, maxZ},
			{minX, maxY, minZ, maxX, maxY, minZ}, {maxX, maxY, minZ, maxX, maxY, maxZ},
			{maxX, maxY, maxZ, minX, maxY, maxZ}, {minX, maxY, maxZ, minX, maxY, minZ}};

		upload(class_293.class_5596.field_27377, edges, vertexBuffer);
	}

	/**
	 * Shared by both box methods: mode picks the primitive type, and every three consecutive
	 * floats of a row become one vertex, so row lengths must be multiples of 3.
	 */
	private static void upload(class_293.class_5596 mode, float[][] shapes, class_291 vertexBuffer)
	{
		class_287 bufferBuilder = class_289.method_1348().method_60827(mode, class_290.field_1592);
		for (float[] shape : shapes)
			for (int i = 0; i < shape.length; i += 3)
				bufferBuilder.method_22912(shape[i], shape[i + 1], shape[i + 2]);

		vertexBuffer.method_1353();
		vertexBuffer.method_1352(bufferBuilder.method_60800());
		class_291.method_1354();
	}
}
