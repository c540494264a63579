// Stand-in for the game's Text: a translatable text takes its words from the stand-in game's language.
package net.minecraft;

import standin.StandInGame;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(StandInGame.LANGUAGE.getOrDefault(key, key));
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    String getString();
}
