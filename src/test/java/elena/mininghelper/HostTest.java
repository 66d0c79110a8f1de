/*
 * Gives each test a fresh temporary game folder and a run method that feeds script lines, one per
 * line, to Main.run with the mod's class name, then returns everything printed as UTF-8 text.
 * Files saved under that folder persist across run calls in one test but not between tests.
 */
package elena.mininghelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import net.minecraft.client.main.Main;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base of the tests: starts the stand-in client with the mod, as the README's start does, in
 * one game folder per test, and returns what it printed.
 */
public abstract class HostTest {

    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    protected String run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StringBuilder input = new StringBuilder();
        for (String line : lines) input.append(line).append('\n');
        Main.run("elena.mininghelper.MiningHelperMod", gameDir.getRoot(), new BufferedReader(new StringReader(input.toString())),
                new PrintStream(bytes, true, "UTF-8"));
        return bytes.toString("UTF-8");
    }

    protected File configFile(String name) {
        return new File(new File(gameDir.getRoot(), "config"), name);
    }

    protected static int count(String out, String part) {
        int n = 0;
        // Searching again from i + 1 counts overlapping matches, so count("aaa", "aa") is 2.
        for (int i = out.indexOf(part); i >= 0; i = out.indexOf(part, i + 1)) n++;
        return n;
    }
}
