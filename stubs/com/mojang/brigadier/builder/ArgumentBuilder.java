// Stand-in for Brigadier's ArgumentBuilder: one node of a command tree, with its children, requirement and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = (source) -> true;
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * The child that takes the word. A child whose requirement refuses the source is not there for
     * that source.
     */
    public ArgumentBuilder<S, ?> find(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.requirement.test(source) && child.takes(word, arguments)) {
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incorrect argument '" + word + "'");
    }

    /**
     * Whether this node takes the word; an argument node also keeps what it parsed.
     */
    protected abstract boolean takes(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    protected abstract T getThis();
}
