/*
 * Post-processes the long returned by method_217 in class_638.class_5271 by handing it to
 * TimeCommand.getTime. The return value is replaced only when the result differs, so an unchanged
 * result leaves the original return untouched.
 */
package net.torriren.mixin;

import net.torriren.command.world.TimeCommand;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class_5271.class)
public class MixinClientWorldTime {

    @Inject(method = "method_217()J", at = @At("RETURN"), cancellable = true)
    private void overrideClientTime(CallbackInfoReturnable<Long> cir) {

        long serverTime = cir.getReturnValue();
        long modified = TimeCommand.getTime(serverTime);

        if (modified != serverTime) {
            cir.setReturnValue(modified);
        }
    }
}
