// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return (LiteralCommandNode<S>) root.addChild(command.build());
    }

    public ParseResults<S> parse(String command, S source) {
        ParseResults<S> p = new ParseResults<>(command, source, root);
        StringReader r = new StringReader(command);
        while (p.pos < command.length()) {
            CommandNode<S> next = null;
            // The first child that parses wins here; Brigadier tries every candidate argument and
            // keeps the best result.
            for (CommandNode<S> child : p.node.getChildrenLiteralsFirst()) {
                r.setCursor(p.pos);
                try {
                    Object value = child.parse(r);
                    if (value == null) continue; // literal did not match
                    if (r.canRead() && r.peek() != ' ') {
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", command, r.getCursor());
                    }
                    if (child instanceof ArgumentCommandNode) p.args.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    p.errors.add(e);
                }
            }
            if (next == null) break;
            p.errors.clear();
            p.parent = p.node;
            p.nodeStart = p.pos;
            p.node = next;
            p.complete = !r.canRead();
            p.pos = r.getCursor() + (p.complete ? 0 : 1);
        }
        return p;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        String in = parse.input;
        if (!parse.complete) {
            if (parse.errors.size() == 1) throw parse.errors.get(0);
            throw new CommandSyntaxException(parse.node == root ? "Unknown command"
                    : parse.pos < in.length() ? "Incorrect argument for command"
                    : "Unknown or incomplete command", in, parse.pos);
        }
        if (parse.node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command", in, parse.pos);
        return parse.node.getCommand().run(new CommandContext<>(parse.source, parse.args));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandNode<S> parent = parse.complete ? parse.parent : parse.node;
        int start = parse.complete ? parse.nodeStart : parse.pos;
        CommandContext<S> ctx = new CommandContext<>(parse.source, parse.args);
        SuggestionsBuilder literals = new SuggestionsBuilder(parse.input, start);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildrenLiteralsFirst()) {
            if (child instanceof LiteralCommandNode) {
                if (child.getName().toLowerCase().startsWith(literals.getRemaining().toLowerCase())) literals.suggest(child.getName());
            } else if (((ArgumentCommandNode<S, ?>) child).getProvider() != null) {
                try {
                    futures.add(((ArgumentCommandNode<S, ?>) child).getProvider().getSuggestions(ctx, new SuggestionsBuilder(parse.input, start)));
                } catch (CommandSyntaxException ignored) {
                    // a failing provider just suggests nothing
                }
            }
        }
        futures.add(literals.buildFuture());
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(v -> {
            Set<String> texts = new LinkedHashSet<>();
            for (CompletableFuture<Suggestions> f : futures) {
                for (Suggestion s : f.join().getList()) texts.add(s.getText());
            }
            List<String> sorted = new ArrayList<>(texts);
            sorted.sort(String.CASE_INSENSITIVE_ORDER);
            SuggestionsBuilder merged = new SuggestionsBuilder(parse.input, start);
            sorted.forEach(merged::suggest);
            return merged.build();
        });
    }
}
