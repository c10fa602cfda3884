// Stand-in for brigadier's CommandDispatcher: the command tree, parsing, execution and Tab suggestions.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new CommandNode<>("", null, null, null);

    public void register(LiteralArgumentBuilder<S> command) {
        // Returns nothing in this stub, whereas brigadier's register returns the built literal
        // node.
        root.addChild(command.build());
    }

    /** Parses the whole line (parts separated by one space) and runs the command of the last node. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            for (CommandNode<S> child : node.getChildren()) {
                try {
                    if (child.parse(reader, context)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
                reader.setCursor(start);
            }
            if (next == null) {
                throw error != null ? error
                        : new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command", input, start);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException(UNKNOWN, input, input.length());
        }
        return node.getCommand().run(context);
    }

    /** What Tab offers for the last part of the line, after the parts already followed by a space. */
    public Suggestions getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        int start = 0;
        for (int i = 0; i < node.getChildren().size(); i++) {
            reader.setCursor(start);
            CommandNode<S> child = node.getChildren().get(i);
            try {
                if (child.parse(reader, context) && reader.canRead()) {
                    node = child;
                    start = reader.getCursor() + 1;
                    i = -1;
                }
            } catch (CommandSyntaxException ignored) {
            }
        }
        List<String> all = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            all.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
        }
        return new Suggestions(all);
    }
}
