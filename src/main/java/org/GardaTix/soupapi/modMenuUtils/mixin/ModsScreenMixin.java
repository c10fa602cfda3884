/*
 * After ModsScreen renders, draws the animated icon at the shadowed rightPaneX, 48 pixels down,
 * when the selected entry's mod id is "soupapi". The screen's own counter increases only while
 * that mod is selected. Because the slot position is static in UpdateAnimationIcon, this pane and
 * the list row advance one shared animation.
 */
package org.GardaTix.soupapi.modMenuUtils.mixin;

import com.terraformersmc.modmenu.gui.ModsScreen;
import com.terraformersmc.modmenu.gui.widget.entries.ModListEntry;

import net.minecraft.class_332;

import org.GardaTix.soupapi.modMenuUtils.UpdateAnimationIcon;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModsScreen.class)
public class ModsScreenMixin {

    @Shadow private int rightPaneX;

    @Shadow private ModListEntry selected;

    @Unique private int offset = 0;

    @Inject(method = "render", at = @At("TAIL"))
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        final boolean isMaster = selected.getMod().getId().equals("soupapi");

        if (isMaster) {
            // Counting stops while another mod is selected, so this caller stops stepping the
            // animation.
            offset++;
            UpdateAnimationIcon.renderIcon(drawContext, this.rightPaneX, 48, offset);
        }
    }

}
