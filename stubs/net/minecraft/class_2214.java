// Stand-in for the game's objective argument: one word, the name of an objective on the server scoreboard.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2214 {

    public static ArgumentType<String> method_9391() {
        return (word) -> word;
    }

    public static class_266 method_9393(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String objectiveName = context.getArgument(name, String.class);
        class_266 objective = context.getSource().method_9211().method_3845().getObjective(objectiveName);
        if (objective == null) {
            throw new CommandSyntaxException("Unknown scoreboard objective '" + objectiveName + "'");
        }
        return objective;
    }
}
