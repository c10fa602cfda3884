/*
 * Exposes the renderer's private dispatcher field through a generated getter, which
 * EntityRendererMixin casts itself to in order to use.
 */
package org.GardaTix.soupapi.rendersoptimization.mixin;

import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_897.class)
public interface EntityRendererAccessor {
    @Accessor("dispatcher")
    class_898 getDispatcher();
}
