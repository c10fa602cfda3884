package org.GardaTix.soupapi.blockentityoptimizer;

import net.fabricmc.api.ModInitializer;

import org.GardaTix.soupapi.blockentityoptimizer.util.KeyBindingHandler;

public final class BlockEntityOptimizerModInitializer implements ModInitializer
{
	private static BlockEntityOptimizerMod instance;

	@Override
	public void onInitialize()
	{
		new KeyBindingHandler().onInitialize();
		if (instance != null)
			throw new RuntimeException("Initialize ran");
		instance = new BlockEntityOptimizerMod();
	}

	public static BlockEntityOptimizerMod getInstance()
	{
		return instance;
	}
}
