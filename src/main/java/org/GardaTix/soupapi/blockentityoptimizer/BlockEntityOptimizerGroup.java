package org.GardaTix.soupapi.blockentityoptimizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import me.shedaniel.autoconfig.ConfigHolder;

import net.minecraft.class_238;

public abstract class BlockEntityOptimizerGroup
{
	private final ConfigHolder<BlockEntityOptimizerConfig> configHolder;
	private final ToIntFunction<BlockEntityOptimizerConfig> color;

	private final Predicate<BlockEntityOptimizerConfig> enabled;

	protected final ArrayList<class_238> boxes = new ArrayList<>();

	public BlockEntityOptimizerGroup(ConfigHolder<BlockEntityOptimizerConfig> configHolder, ToIntFunction<BlockEntityOptimizerConfig> color,
									 Predicate<BlockEntityOptimizerConfig> enabled)
	{
		this.configHolder = Objects.requireNonNull(configHolder);
		this.color = Objects.requireNonNull(color);
		this.enabled = enabled;
	}

	public void clear()
	{
		boxes.clear();
	}

	public boolean isEnabled() {
		return enabled == null || enabled.test(configHolder.get());
	}

	public float[] getColorF() {
		int colorI = color.applyAsInt(configHolder.get());
		float red = ((colorI >> 16) & 0xFF) / 255F;
		float green = ((colorI >> 8) & 0xFF) / 255F;
		float blue = (colorI & 0xFF) / 255F;
		return new float[] {red, green, blue};
	}

	public List<class_238> getBoxes()
	{
		return Collections.unmodifiableList(boxes);
	}
}
