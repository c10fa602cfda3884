package org.GardaTix.soupapi.blockentityoptimizer;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_437;

public final class BlockEntityOptimizerModMenuApi implements ModMenuApi
{
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory()
	{
		return parent -> (class_437) AutoConfig.getConfigScreen(BlockEntityOptimizerConfig.class, parent).get();
	}
}
