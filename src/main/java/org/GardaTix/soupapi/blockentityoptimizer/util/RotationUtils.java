package org.GardaTix.soupapi.blockentityoptimizer.util;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;

public final class RotationUtils
{
	/**
	 * The local player's unit look vector from its yaw and pitch (degrees): yaw 0 looks along +z,
	 * yaw 90 along -x, pitch 90 straight down.
	 */
	public static class_243 getClientLookVec()
	{
		class_746 player = class_310.method_1551().field_1724;
		float yaw = player.method_36454() * 0.017453292F;
		float pitch = player.method_36455() * 0.017453292F;

		float horizontal = class_3532.method_15362(pitch);
		return new class_243(-class_3532.method_15374(yaw) * horizontal,
			-class_3532.method_15374(pitch), class_3532.method_15362(yaw) * horizontal);
	}
}
