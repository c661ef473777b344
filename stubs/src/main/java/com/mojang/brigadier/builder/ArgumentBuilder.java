// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Brigadier's builder, this has no requires, redirect or fork.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    protected Command<S> command;

    protected abstract T getThis();

    protected abstract CommandNode<S> createNode();

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument.build());
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public CommandNode<S> build() {
        CommandNode<S> node = createNode();
        children.forEach(node::addChild);
        return node;
    }
}
