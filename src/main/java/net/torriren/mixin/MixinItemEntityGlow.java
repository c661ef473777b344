/*
 * Short-circuits method_27022 of class_310 so it returns true for class_1542 entities whose item
 * is listed in item_glow_items while item_glow_mode is on. In every other case the injection
 * returns without setting a value, and the original method runs unchanged. The lookup uses the
 * string form of the item's registry id, so map keys must match it exactly.
 */
package net.torriren.mixin;

import net.torriren.config.ConfigManager;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MixinItemEntityGlow {

    @Inject(method = "method_27022", at = @At("HEAD"), cancellable = true)
    private void overrideItemGlow(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {

        if (entity instanceof class_1542 itemEntity) {

            if (!ConfigManager.get().item_glow_mode) return;

            String itemId = class_7923.field_41178.method_10221(itemEntity.method_6983().method_7909()).toString();
            if (ConfigManager.get().item_glow_items.containsKey(itemId)) {
                cir.setReturnValue(true);
            }
        }
    }
}
