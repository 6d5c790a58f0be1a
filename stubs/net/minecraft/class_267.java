// Stand-in for the game's score: one holder's value for one objective.
package net.minecraft;

public class class_267 {

    private int score;

    public void method_1128(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
