// Stand-in of the game's ScoreObjective.
package net.minecraft.scoreboard;

public class ScoreObjective {
}
