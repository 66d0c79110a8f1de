/*
 * Reads heat from the scoreboard sidebar objective. For each score it builds the displayed line,
 * strips colour codes and lowercases it, then returns the first integer from the first line that
 * contains "heat" and has a number. It returns null when there is no world, no sidebar or no such
 * line.
 */
package elena.mininghelper.autoheat;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.EnumChatFormatting;

public class HeatUtils {

    /**
     * Читает текущий Heat с сайдбара.
     * Ищет строки, где есть "heat", и вытаскивает первое число.
     *
     * Работает даже если в строке один текст вида: "Heat: 1200/2000" без разделяющих строк.
     */
    public static Integer readHeatFromSidebar() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return null;

        Scoreboard sb = mc.field_71441_e.func_96441_U();
        if (sb == null) return null;

        ScoreObjective obj = sb.func_96539_a(1); // sidebar
        if (obj == null) return null;

        Collection<Score> scores = sb.func_96534_i(obj);
        if (scores == null) return null;

        for (Score sc : scores) {
            // If the entry has a team, the team's func_142053_d builds the shown text from the
            // entry name; otherwise the raw entry name is used.
            String name = sb.func_96509_i(sc.func_96653_e()) != null
                    ? sb.func_96509_i(sc.func_96653_e()).func_142053_d(sc.func_96653_e())
                    : sc.func_96653_e();

            String clean = EnumChatFormatting.func_110646_a(name);
            if (clean == null) continue;

            String c = clean.trim().toLowerCase();
            if (!c.contains("heat")) continue;

            Integer v = firstInt(c);
            if (v != null) return v;
        }

        return null;
    }

    /**
     * Collects the first run of digits. "heat: 1200/2000" gives 1200, and "heat 1,200" gives 1
     * because the comma ends the run. No digits, or a value too large for an int, gives null.
     */
    private static Integer firstInt(String s) {
        StringBuilder sb = new StringBuilder();
        boolean started = false;

        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (Character.isDigit(ch)) {
                started = true;
                sb.append(ch);
            } else if (started) {
                break;
            }
        }

        if (sb.length() == 0) return null;
        try {
            return Integer.parseInt(sb.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
