package org.GardaTix.soupapi.blockentityoptimizer;

import com.mojang.blaze3d.systems.RenderSystem;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.GardaTix.soupapi.blockentityoptimizer.util.RenderUtils;
import org.lwjgl.opengl.GL11;

public final class BlockEntityOptimizerMod
{
	private static final class_310 MC = class_310.method_1551();
	private final ConfigHolder<BlockEntityOptimizerConfig> configHolder =
			AutoConfig.register(BlockEntityOptimizerConfig.class, GsonConfigSerializer::new);
	private final BlockEntityOptimizerGroupManager groups = new BlockEntityOptimizerGroupManager(configHolder);
	private final class_304 toggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.soupapi.block_entity",
			class_3675.field_16237.method_1444(), "key.categories.misc"));

	private boolean enabled;

	public void setEnabled(boolean enabled)
	{
		if (this.enabled == enabled)
			return;

		this.enabled = enabled;

		if (enabled)
			BlockEntityOptimizerRenderer.prepareBuffers();
		else
		{
			groups.allGroups.forEach(BlockEntityOptimizerGroup::clear);

			BlockEntityOptimizerRenderer.closeBuffers();
		}
	}

	public void onUpdate()
	{
		if (!isEnabled())
			return;

		groups.allGroups.forEach(BlockEntityOptimizerGroup::clear);
	}

	public boolean shouldCancelViewBobbing()
	{
		return false;
	}

	public void onRender(class_4587 matrixStack, float partialTicks)
	{
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);

		matrixStack.method_22903();
		RenderUtils.applyRegionalRenderOffset(matrixStack);

		groups.entityGroups.stream().filter(BlockEntityOptimizerGroup::isEnabled)
				.forEach(g -> g.updateBoxes(partialTicks));

		BlockEntityOptimizerRenderer espRenderer = new BlockEntityOptimizerRenderer(matrixStack);

		RenderSystem.setShader(class_757::method_34539);
		groups.allGroups.stream().filter(BlockEntityOptimizerGroup::isEnabled)
				.forEach(espRenderer::renderBoxes);

		matrixStack.method_22909();

		RenderSystem.setShaderColor(1, 1, 1, 1);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_LINE_SMOOTH);
	}

	public static BlockEntityOptimizerMod getInstance() {
		return BlockEntityOptimizerModInitializer.getInstance();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public class_304 getToggleKey()
	{
		return toggleKey;
	}

	public ConfigHolder<BlockEntityOptimizerConfig> getConfigHolder()
	{
		return configHolder;
	}
}
