package com.example.webwindowmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_342;

import org.junit.jupiter.api.BeforeEach;

import standin.StandInGame;

/**
 * Starts the stand-in game with the mod and no saved config before each test, and drives it as its
 * console does.
 */
abstract class GameTest {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("webwindowmod.properties");

    @BeforeEach
    void startWithoutConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        StandInGame.start();
    }

    /** Runs the console commands and returns what the game, the mod and the browser printed. */
    static String run(String... commands) {
        return printed(() -> {
            for (String command : commands) StandInGame.command(command);
        });
    }

    static String printed(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /** Opens the URL editor from the menu and puts the text in its field, as the player would type it. */
    static void editUrl(String text) {
        run("key M", "click Tools", "click URL");
        ((class_342) class_310.method_1551().field_1755.children().get(0)).method_1852(text);
    }
}
