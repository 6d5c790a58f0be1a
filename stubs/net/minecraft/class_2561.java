// Stand-in for the game's chat text: a plain string, or a translation key with its arguments.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {

    /**
     * Translations by key, loaded by the host.
     */
    public static final Map<String, String> translations = new HashMap<>();

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 literal(String text) {
        return new class_2561(null, new Object[] {text});
    }

    /**
     * The key's translation with the arguments filled in in order, or the key followed by its
     * arguments when no translation is loaded.
     */
    @Override
    public String toString() {
        if (key == null) {
            return (String) args[0];
        }
        String translation = translations.get(key);
        return translation == null ? key + " " + Arrays.toString(args) : String.format(translation, args);
    }
}
