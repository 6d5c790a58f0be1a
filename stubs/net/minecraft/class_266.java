// Stand-in for the game's scoreboard objective: a name.
package net.minecraft;

public class class_266 {

    private final String name;

    public class_266(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A text that shows the objective's name.
     */
    public class_2561 method_1114() {
        return class_2561.literal(name);
    }
}
