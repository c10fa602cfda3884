/*
 * Mixin into class_742 that rebuilds the result of getSkinTextures whenever getDirCape yields a
 * cape texture, and otherwise returns the original result untouched. The configured texture goes
 * into the third component for a player whose name is on the friend list or equals
 * currentUsername. Any other player keeps the original third component. Every rebuilt result has
 * its second component set to null and its last flag set to true.
 */
package org.GardaTix.soupapi.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.GardaTix.soupapi.listsoptimizer.FriendCommandClient;
import org.GardaTix.soupapi.rendersoptimization.CirclesRenderer;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings("UnreachableCode")
@Mixin(value = class_742.class, priority = 2000)
public abstract class CapeTextureChanger extends class_1657 {

    /**
     * Present only so the abstract mixin can extend class_1657, whose constructor takes these
     * arguments.
     */
    public CapeTextureChanger(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    /**
     * May be null, in which case playerName is null and neither name-based swap can match.
     */
    @Shadow @Nullable
    private class_640 field_3901;

    @ModifyReturnValue(method = "getSkinTextures", at = @At("TAIL"))
    protected class_8685 useCapeIfPresent(class_8685 original) {
        class_2960 cape = getDirCape();

        String currentUsername = class_310.method_1551().method_1548().method_1676();
        String playerName = field_3901 != null ? field_3901.method_2966().getName() : null;

        if (cape == null) {
            return original;
        }

        // The friend check comes first, so a listed friend gets the cape even when their name
        // differs from currentUsername.
        if (playerName != null && FriendCommandClient.isFriend(playerName)) {
            return new class_8685(
                    original.comp_1626(),
                    null,
                    cape,
                    original.comp_1628(),
                    original.comp_1629(),
                    true
            );
        }

        // Example: with a cape available, a stranger's result keeps the original third component
        // but still loses its second component and gets true as the flag.
        return new class_8685(
                original.comp_1626(),
                null,
                playerName != null && playerName.equals(currentUsername) ? cape : original.comp_1627(),
                original.comp_1628(),
                original.comp_1629(),
                true
        );
    }

    @Unique
    private static class_2960 getDirCape() {
        // The path is read even when capes is off; the && short-circuits, so the resource lookup
        // only runs when capes is true.
        class_2960 cape = CirclesRenderer.configHolder.get().cape_texture.getTexturePath();

        if (CirclesRenderer.configHolder.get().capes &&
                class_310.method_1551().method_1478().method_14486(cape).isPresent()) {
            return cape;
        }
        return null;
    }

}
