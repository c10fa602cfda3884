/*
 * Keeps a predicate over the client world's entities; each updateBoxes call empties the inherited
 * box list and refills it with the accepted entities' boxes, shifted back to where rendering
 * interpolates them.
 */
package org.GardaTix.soupapi.blockentityoptimizer;

import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import me.shedaniel.autoconfig.ConfigHolder;

import net.minecraft.class_1297;
import net.minecraft.class_310;

public final class BlockEntityOptimizerEntityGroup extends BlockEntityOptimizerGroup
{
	private final Predicate<class_1297> accepts;

	public BlockEntityOptimizerEntityGroup(ConfigHolder<BlockEntityOptimizerConfig> configHolder, ToIntFunction<BlockEntityOptimizerConfig> color,
										   Predicate<BlockEntityOptimizerConfig> enabled, Predicate<class_1297> accepts)
	{
		super(configHolder, color, enabled);
		this.accepts = accepts;
	}

	/**
	 * Refills the boxes with the accepted entities' bounding boxes, moved back from the current
	 * position towards the previous one by 1 - partialTicks.
	 */
	public void updateBoxes(float partialTicks)
	{
		// Cleared first, so entities that are gone or no longer accepted drop out.
		boxes.clear();

		for (class_1297 entity : class_310.method_1551().field_1687.method_18112())
		{
			if (!accepts.test(entity))
				continue;

			// With partialTicks 0.25 and a gap of 0.8 from the current to the previous coordinate,
			// the offset is 0.8 × 0.75 = 0.6. At partialTicks 1 it is zero.
			float back = 1 - partialTicks;
			boxes.add(entity.method_5829().method_989(
					(entity.field_6014 - entity.method_23317()) * back,
					(entity.field_6036 - entity.method_23318()) * back,
					(entity.field_5969 - entity.method_23321()) * back));
		}
	}
}
