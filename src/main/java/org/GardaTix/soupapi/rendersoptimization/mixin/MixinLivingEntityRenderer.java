package org.GardaTix.soupapi.rendersoptimization.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_268;
import net.minecraft.class_270;
import net.minecraft.class_310;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.GardaTix.soupapi.SoupApi;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_922.class)
public abstract class MixinLivingEntityRenderer<T extends class_1309>
        extends class_897<T> {

    public MixinLivingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /**
     * This hook decides label visibility itself and always sets a result, except while PANIC is
     * set. Entities with a distance value of at least maxDistance * maxDistance get no label; for
     * maxDistance = 64 that threshold is 4096.
     */
    @Inject(at = @At("HEAD"), method = "hasLabel(Lnet/minecraft/entity/LivingEntity;)Z", cancellable = true)
    public void injectHasLabel(T livingEntity, CallbackInfoReturnable<Boolean> cir) {
        if (SoupApi.PANIC) return;

        double squaredDistance = this.field_4676.method_23168(livingEntity);
        float maxDistance = livingEntity.method_21751() ? 32.0F : 64.0F;
        if (squaredDistance >= maxDistance * maxDistance) {
            cir.setReturnValue(false);
        } else {
            class_310 minecraftClient = class_310.method_1551();
            class_746 clientPlayerEntity = minecraftClient.field_1724;
            // visible is true when method_5756 returns false for the local player.
            boolean visible = !livingEntity.method_5756(clientPlayerEntity);
            if (livingEntity != clientPlayerEntity) {
                class_268 team = livingEntity.method_5781();
                assert clientPlayerEntity != null;
                class_268 playerTeam = clientPlayerEntity.method_5781();
                // A team rule decides on its own and returns immediately. Only entities without a
                // team, and the local player, reach the final check.
                if (team != null) {
                    class_270.class_272 visibilityRule = team.method_1201();
                    switch (visibilityRule) {
                        case field_1442:
                            cir.setReturnValue(visible);
                            break;
                        case field_1443:
                            cir.setReturnValue(false);
                            break;
                        case field_1444:
                            // Without a local team this falls back to visible. With one,
                            // method_1206 must hold, and then either method_1199 or visible allows
                            // the label.
                            cir.setReturnValue(playerTeam == null ? visible : team.method_1206(playerTeam) && (team.method_1199() || visible));
                            break;
                        case field_1446:
                            cir.setReturnValue(playerTeam == null ? visible : !team.method_1206(playerTeam) && visible);
                            break;
                        default:
                            cir.setReturnValue(true);
                            break;
                    }
                    return;
                }
            }

            cir.setReturnValue(class_310.method_1498()
                    && livingEntity != minecraftClient.method_1560()
                    && visible
                    && !livingEntity.method_5782());
        }
    }
}
