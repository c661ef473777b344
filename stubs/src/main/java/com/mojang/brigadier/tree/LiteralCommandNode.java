// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command) {
        super(literal, command);
    }

    @Override
    public Object parse(StringReader reader) {
        String rest = reader.getRemaining();
        int n = getName().length();
        if (!rest.startsWith(getName()) || rest.length() > n && rest.charAt(n) != ' ') return null;
        reader.setCursor(reader.getCursor() + n);
        return getName();
    }
}
