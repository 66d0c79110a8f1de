// Stand-in of the game's ScorePlayerTeam: a prefix put before an entry's name.
package net.minecraft.scoreboard;

public class ScorePlayerTeam {
    private final String prefix;

    public ScorePlayerTeam(String prefix) {
        this.prefix = prefix;
    }

    /** formatString */
    public String func_142053_d(String name) {
        // No suffix follows the name, unlike the game's.
        return prefix + name;
    }
}
