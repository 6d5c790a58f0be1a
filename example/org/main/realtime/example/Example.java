package org.main.realtime.example;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

/**
 * Plays the host's part: starts the mod as the game and Fabric do, adds the objectives named on
 * the command line, runs each line of standard input as an operator's command and prints the
 * scores at the end.
 */
public class Example {

    /**
     * Starts each main entrypoint of fabric.mod.json, fires the command registration callback with
     * a new dispatcher and loads the mod's English translations.
     */
    public static CommandDispatcher<class_2168> start() throws Exception {
        Gson gson = new Gson();
        JsonObject mod = gson.fromJson(resource("fabric.mod.json"), JsonObject.class);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), new class_2170.class_5364());
        Map<String, String> english = gson.fromJson(resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), new TypeToken<Map<String, String>>() {}.getType());
        class_2561.translations.putAll(english);
        return dispatcher;
    }

    private static Reader resource(String name) {
        return new InputStreamReader(Example.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        CommandDispatcher<class_2168> dispatcher = start();
        MinecraftServer server = new MinecraftServer();
        for (String objective : args) {
            server.method_3845().addObjective(objective);
        }
        class_2168 source = new class_2168(server, 4, System.out::println);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                dispatcher.execute(line, source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
        server.method_3845().getScores().forEach((holder, scores) -> scores.forEach((objective, score) -> System.out.println(holder + " " + objective.getName() + " " + score.getScore())));
    }
}
