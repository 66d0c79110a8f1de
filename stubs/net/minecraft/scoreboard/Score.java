// Stand-in of the game's Score.
package net.minecraft.scoreboard;

public class Score {
    private final String entry;

    public Score(String entry) {
        // Holds no points or objective, unlike the game's score.
        this.entry = entry;
    }

    public String func_96653_e() {
        return entry;
    }
}
