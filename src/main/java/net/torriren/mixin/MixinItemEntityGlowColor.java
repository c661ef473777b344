/*
 * Overrides the integer from method_22861 for class_1542 entities whose item id is a key in
 * item_glow_items. It uses the same mode flag and lookup as the glow mixin, so one map entry
 * controls both whether an item glows and which color it gets. Entities of other types, items not
 * listed, or a disabled mode fall through to the original method.
 */
package net.torriren.mixin;

import net.torriren.config.ConfigManager;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class MixinItemEntityGlowColor {

    @Inject(method = "method_22861", at = @At("HEAD"), cancellable = true)
    private void overrideGlowColor(CallbackInfoReturnable<Integer> cir) {

        if ((Object)this instanceof class_1542 itemEntity) {

            if (!ConfigManager.get().item_glow_mode) return;

            String itemId = class_7923.field_41178.method_10221(itemEntity.method_6983().method_7909()).toString();

            if (ConfigManager.get().item_glow_items.containsKey(itemId)) {

                // Stored as "#RRGGBB"; skip the leading '#'
                String hex = ConfigManager.get().item_glow_items.get(itemId);
                // Parsed as base-16 RGB, so for "#FF8800" the substring "FF8800" gives 16746496.
                int color = Integer.parseInt(hex.substring(1), 16);

                cir.setReturnValue(color);
            }
        }
    }
}
