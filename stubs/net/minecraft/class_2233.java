// Stand-in for the game's score holder argument: one word, a holder's name or * for every holder on the scoreboard.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_2233 {

    public static final SuggestionProvider<class_2168> field_9951 = new SuggestionProvider<>() {
    };

    public static ArgumentType<String> method_9451() {
        // Selectors such as @a are plain names here, unlike the game, which resolves them to
        // entities.
        return (word) -> word;
    }

    public static Collection<String> method_9449(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String holder = context.getArgument(name, String.class);
        Collection<String> holders = holder.equals("*") ? new ArrayList<>(context.getSource().method_9211().method_3845().getScores().keySet()) : List.of(holder);
        if (holders.isEmpty()) {
            throw new CommandSyntaxException("No score holders were found");
        }
        return holders;
    }
}
