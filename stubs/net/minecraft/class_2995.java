// Stand-in for the game's server scoreboard: objectives by name and each holder's scores.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2995 {

    private final Map<String, class_266> objectives = new LinkedHashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new LinkedHashMap<>();

    public class_266 addObjective(String name) {
        return objectives.computeIfAbsent(name, class_266::new);
    }

    /**
     * The objective of that name, or null.
     */
    public class_266 getObjective(String name) {
        return objectives.get(name);
    }

    /**
     * The holder's score for the objective, created at 0 the first time.
     */
    public class_267 method_1180(String holder, class_266 objective) {
        return scores.computeIfAbsent(holder, (h) -> new LinkedHashMap<>()).computeIfAbsent(objective, (o) -> new class_267());
    }

    /**
     * Every holder that has a score, with its scores by objective.
     */
    public Map<String, Map<class_266, class_267>> getScores() {
        return scores;
    }
}
