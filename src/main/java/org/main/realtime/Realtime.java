package org.main.realtime;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.main.realtime.commands.Clocktime;

/**
 * The mod's start: registers the clocktime command whenever the game registers its commands.
 */
public class Realtime implements ModInitializer {

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> Clocktime.register(dispatcher));
    }
}
