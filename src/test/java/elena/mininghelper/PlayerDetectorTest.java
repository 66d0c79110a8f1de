/*
 * Runs the mod in the host and checks its printed output for start-up, the tracked-player
 * detector, the ESP drawing and the /stalk command. Where a test calls run twice, the config file
 * stays between runs but the mod's in-memory state does not. So the permanent names and the box
 * switch come back in the second run, and the temporary names do not. The box, the tracers and the
 * detector all start on, so the first toggle of each prints Disabled.
 */
package elena.mininghelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The start, the tracked-player detector, the ESP and /stalk. */
public class PlayerDetectorTest extends HostTest {

    @Test
    public void startWritesDefaultsRegistersEveryCommandAndReadsTheConfigBack() throws Exception {
        // Every command goes to the client command handler first and reaches the server only when
        // no command takes it, so the absence of any [server] line means each of these commands is
        // registered.
        String first = run("world", "/stalk box", "/mh", "/autoheat status", "/grotto", "/mhbl", "/mhbbl", "/scanblocks",
                "/blocklookingat", "/setupmansion", "/setupoptimisedmansion", "/setuppalace", "/setupovergrown",
                "/setupwaterfall", "/setupshrine");
        assertFalse(first, first.contains("[server]"));
        String json = new String(Files.readAllBytes(configFile("mininghelper.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("SampleMiner") && json.contains("\"autoHeatRefillSlot\": 8"));

        // The first run turned the box off, and only the saved config can carry that into this
        // run, so Enabled shows the switch was written.
        assertTrue(run("world", "/stalk box").contains("Box Enabled"));
    }

    @Test
    public void configWithoutTheAutoHeatKeysKeepsTheirDefaults() throws Exception {
        // The folder must exist before the file can be written; x only serves to find it.
        configFile("x").getParentFile().mkdirs();
        Files.write(configFile("mininghelper.json").toPath(), "{\"enabled\": false}".getBytes(StandardCharsets.UTF_8));
        String out = run("world", "/mh status", "/stalk list");
        assertTrue(out, out.contains("Refill slot: 8 | Limit: 90 | Key: NONE | AutoHeat: OFF"));
        // A config that exists but lacks the name list gives an empty permanent list, not the
        // defaults a first start writes.
        assertTrue(out, out.contains("Permanent: <none>"));
    }

    @Test
    public void detectorAlertsOnceForATrackedPlayerInTheWorldAndForgetsTempNamesOnWorldChange() throws Exception {
        String out = run("world", "tab SampleMiner", "tick 10",
                "/stalk add Bob", "player Bob 3 64 4", "tick 5", "tick 20",
                "world", "/stalk list");
        // SampleMiner, a default permanent name, is only in the tab and raises nothing in ten
        // ticks; Bob, in the tab and the world, raises one alert over 25 ticks, not one per tick.
        assertEquals(out, 1, count(out, "Found tracked player(s) in tab."));
        assertTrue(out, out.indexOf("Found tracked") > out.indexOf("Added Bob"));
        assertTrue(out, out.contains("Temporary tracked list reset (world change)."));
        assertTrue(out, out.contains("Temporary: <none>"));
    }

    @Test
    public void espDrawsBoxAndTracerEachFrameAndTheSwitchesTurnThemOff() throws Exception {
        String out = run("world", "pos 0 64 0", "pos 0 64 0", "/stalk add Bob", "player Bob 3 64 4", "tick 5",
                "frame", "/stalk box", "frame", "/stalk tracers", "frame");
        String[] parts = out.split("Disabled");
        assertEquals(out, 3, parts.length);
        // Bob at 3, 64, 4 seen from 0, 64, 0 lies at 3, 0, 4 relative to the viewer, and the box
        // outline starts 0.3 short of that in x and z.
        assertTrue(parts[0], parts[0].contains("[draw] LINE_STRIP, 5 vertices, colour 1.0 0.0 1.0 0.5, width 2.0: (2.70, 0.00, 3.70)"));
        // The tracer runs at eye height 1.62, from the viewer to the point above Bob.
        assertTrue(parts[0], parts[0].contains("[draw] LINES, 2 vertices, colour 1.0 0.0 1.0 1.0, width 1.5: (0.00, 1.62, 0.00) (3.00, 1.62, 4.00)"));
        assertFalse(parts[1], parts[1].contains("LINE_STRIP"));
        assertTrue(parts[1], parts[1].contains("[draw] LINES, 2 vertices"));
        assertFalse(parts[2], parts[2].contains("[draw]"));
    }

    @Test
    public void stalkSubcommandsEditTheListsAndThePermanentOneIsSaved() throws Exception {
        String out = run("world", "/stalk help", "/stalk add", "/stalk add Ann Bo", "/stalk addperm Cy SampleMiner",
                "/stalk remove Ann DemoDigger", "/stalk list", "/stalk bogus", "/stalk");
        assertTrue(out, out.contains(" - tracers - toggle tracers"));
        assertTrue(out, out.contains("Usage: /stalk add <names...>"));
        // Ann was only temporary, so the one permanent removal is DemoDigger, a name from the
        // default list.
        assertTrue(out, out.contains("Removed 1 perm and 1 temp name(s)."));
        // SampleMiner was already permanent, so addperm adds only Cy, after it.
        assertTrue(out, out.contains("Permanent: SampleMiner, Cy"));
        assertTrue(out, out.contains("Temporary: Bo"));
        assertTrue(out, out.contains("Unknown subcommand. Use /stalk help"));
        assertTrue(out, out.contains("[PlayerDetector] Disabled"));

        String again = run("world", "/stalk list");
        assertTrue(again, again.contains("Permanent: SampleMiner, Cy"));
        assertTrue(again, again.contains("Temporary: <none>"));
    }
}
