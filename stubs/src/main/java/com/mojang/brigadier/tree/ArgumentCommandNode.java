// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> provider;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, SuggestionProvider<S> provider) {
        super(name, command);
        this.type = type;
        this.provider = provider;
    }

    public SuggestionProvider<S> getProvider() {
        return provider;
    }

    /**
     * Returns the value, whereas Brigadier's parse stores it in a context.
     */
    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        return type.parse(reader);
    }
}
