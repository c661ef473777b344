// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        float value = reader.readFloat();
        // Range errors here point past the number; Brigadier first resets the cursor to its start.
        if (value < min) throw reader.error("Float must not be less than " + min + ", found " + value);
        if (value > max) throw reader.error("Float must not be more than " + max + ", found " + value);
        return value;
    }
}
