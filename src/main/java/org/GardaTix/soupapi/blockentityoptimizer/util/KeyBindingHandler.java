package org.GardaTix.soupapi.blockentityoptimizer.util;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerMod;

/**
 * Joins BlockEntityOptimizerMod to the client: each press of its toggle key flips it at the end of
 * a tick, then it updates; after entities render it draws while enabled. The mod instance is
 * looked up on each event, since this runs before it exists.
 */
public final class KeyBindingHandler
{
	public void onInitialize()
	{
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			BlockEntityOptimizerMod mod = BlockEntityOptimizerMod.getInstance();
			if (mod == null)
				return;

			while (mod.getToggleKey().method_1436())
				mod.setEnabled(!mod.isEnabled());

			mod.onUpdate();
		});

		WorldRenderEvents.AFTER_ENTITIES.register(context -> {
			BlockEntityOptimizerMod mod = BlockEntityOptimizerMod.getInstance();
			if (mod != null && mod.isEnabled())
				mod.onRender(context.matrixStack(), context.tickDelta());
		});
	}
}
