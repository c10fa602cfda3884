package org.GardaTix.soupapi.blockentityoptimizer;

import java.util.List;

import me.shedaniel.autoconfig.ConfigHolder;

public final class BlockEntityOptimizerGroupManager
{
	public final List<BlockEntityOptimizerGroup> allGroups = List.of();
	public final List<BlockEntityOptimizerEntityGroup> entityGroups = List.of();

	public BlockEntityOptimizerGroupManager(ConfigHolder<BlockEntityOptimizerConfig> ch) {}
}
