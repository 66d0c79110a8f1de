// Stand-in of the game's Scoreboard: the sidebar only. As servers do, each sidebar line is a
// team's prefix on an entry whose own name shows nothing.
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
    private final ScoreObjective sidebar = new ScoreObjective();
    private final List<Score> scores = new ArrayList<Score>();
    private final Map<String, ScorePlayerTeam> teams = new HashMap<String, ScorePlayerTeam>();

    /** getObjectiveInDisplaySlot: slot 1 is the sidebar. */
    public ScoreObjective func_96539_a(int slot) {
        // The game returns any objective set for the slot; here only slot 1 exists, and only while
        // lines are present.
        return slot == 1 && !scores.isEmpty() ? sidebar : null;
    }

    public Collection<Score> func_96534_i(ScoreObjective objective) {
        return objective == sidebar ? new ArrayList<Score>(scores) : new ArrayList<Score>();
    }

    public ScorePlayerTeam func_96509_i(String entry) {
        return teams.get(entry);
    }

    public void addSidebarLine(String text) {
        String entry = "\u00a7" + Integer.toHexString(scores.size() % 16) + "\u00a7r";
        teams.put(entry, new ScorePlayerTeam(text));
        scores.add(new Score(entry));
    }

    public void clearSidebar() {
        scores.clear();
        teams.clear();
    }
}
