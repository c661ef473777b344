// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CommandNode<S> {
    private final String name;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    protected CommandNode(String name, Command<S> command) {
        this.name = name;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    /** Adds a child, or merges it into an existing child of the same name; returns the child kept. */
    public CommandNode<S> addChild(CommandNode<S> node) {
        // Unlike Brigadier, a root node added as a child is not refused.
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old == null) return node;
        if (node.command != null) old.command = node.command;
        for (CommandNode<S> grandchild : node.children.values()) old.addChild(grandchild);
        return old;
    }

    public List<CommandNode<S>> getChildrenLiteralsFirst() {
        List<CommandNode<S>> list = new ArrayList<>();
        for (CommandNode<S> c : children.values()) if (c instanceof LiteralCommandNode) list.add(c);
        for (CommandNode<S> c : children.values()) if (!(c instanceof LiteralCommandNode)) list.add(c);
        return list;
    }

    /** Reads this node's word at the reader's cursor; returns null if a literal does not match. */
    public abstract Object parse(StringReader reader) throws CommandSyntaxException;
}
