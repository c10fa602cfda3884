// Stand-in for brigadier's CommandNode: a literal word or a typed argument, with its children and command.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final SuggestionProvider<S> suggestions;
    private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    /** type null: a literal. */
    public CommandNode(String name, ArgumentType<?> type, Command<S> command, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.suggestions = suggestions;
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    public void addChild(CommandNode<S> node) {
        children.add(node);
    }

    /** Reads this node's part at the cursor; false (or an exception from the argument) when it does not match. */
    public boolean parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        String input = reader.getString();
        int start = reader.getCursor();
        if (type == null) {
            int end = start + name.length();
            if (!input.startsWith(name, start) || end < input.length() && input.charAt(end) != ' ') {
                return false;
            }
            reader.setCursor(end);
            return true;
        }
        Object value = type.parse(reader);
        // An argument that reads nothing counts as no match in this stub, whereas brigadier's
        // argument node accepts whatever the type returned, even an empty word.
        if (reader.getCursor() == start) {
            return false;
        }
        if (reader.canRead() && reader.peek() != ' ') {
            throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                    input, reader.getCursor());
        }
        context.withArgument(name, value);
        return true;
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (type == null) {
            if (name.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) {
                builder.suggest(name);
            }
            return builder.buildFuture();
        }
        try {
            // A syntax error from the provider gives empty suggestions here, where brigadier's
            // listSuggestions lets the exception through.
            return suggestions != null ? suggestions.getSuggestions(context, builder) : builder.buildFuture();
        } catch (CommandSyntaxException e) {
            return builder.buildFuture();
        }
    }
}
