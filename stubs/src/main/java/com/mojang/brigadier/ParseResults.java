// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Where parsing stopped: last node reached, its parent, and the errors met at the stop. */
public class ParseResults<S> {
    final String input;
    final S source;
    final Map<String, Object> args = new LinkedHashMap<>();
    final List<CommandSyntaxException> errors = new ArrayList<>();
    CommandNode<S> node, parent;
    int pos, nodeStart;
    boolean complete; // the last matched node ends exactly at the end of input

    ParseResults(String input, S source, CommandNode<S> root) {
        this.input = input;
        this.source = source;
        this.node = root;
    }
}
