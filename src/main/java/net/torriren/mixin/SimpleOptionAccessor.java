/*
 * Gives callers a generic setter that writes field_37868 of class_7172 directly.
 */
package net.torriren.mixin;

import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7172.class)
public interface SimpleOptionAccessor {

    @Accessor("field_37868")
    <T> void forceSetValue(T value);
}
