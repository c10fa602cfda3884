/*
 * After each Mod Menu list entry renders, draws the animated icon at the entry's x, y if that
 * entry's mod id is "soupapi". A counter on each entry, increased once per render call, is the
 * frames value that UpdateAnimationIcon.renderIcon steps on.
 */
package org.GardaTix.soupapi.modMenuUtils.mixin;

import com.terraformersmc.modmenu.gui.widget.entries.ModListEntry;

import net.minecraft.class_332;

import org.GardaTix.soupapi.modMenuUtils.UpdateAnimationIcon;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModListEntry.class)
public abstract class ModListEntryMixin {

    /**
     * This counter belongs to each entry instance and starts at 0, so the first render passes 1.
     */
    private int offset = 0;

    @Inject(method = "render", at = @At("TAIL"), remap = true)
    public void render(class_332 drawContext, int index, int y, int x, int rowWidth, int rowHeight, int mouseX, int mouseY, boolean hovered, float delta, CallbackInfo ci) {
        // The cast through Object lets the mixin call getMod on the target type.
        final ModListEntry self = (ModListEntry) (Object) this;

        if ("soupapi".equals(self.getMod().getId())) {
            offset++;
            UpdateAnimationIcon.renderIcon(drawContext, x, y, offset);
        }
    }

}
