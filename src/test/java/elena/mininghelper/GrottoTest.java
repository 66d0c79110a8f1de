/*
 * Scripts the client with blocks, positions, a sidebar heat line and frames, then checks chat and
 * draw output for /blocklookingat, the grotto scanner, the blacklist commands and /scanblocks.
 * GLASS places magenta glass at 3, 64, 4, a magenta pane at 10, 60, -5 and non-magenta glass at 1,
 * 64, 1, so each check can tell whether meta is filtered.
 */
package elena.mininghelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** /blocklookingat, the grotto scanner, its blacklist and /scanblocks. */
public class GrottoTest extends HostTest {

    private static final String[] GLASS = {"world", "pos 0 64 0", "pos 0 64 0",
            "block 3 64 4 95:2", "block 10 60 -5 160:2", "block 1 64 1 95:3"};

    /**
     * Concatenates two line arrays so each test can append its own steps to GLASS.
     */
    private static String[] with(String[] first, String... more) {
        String[] all = new String[first.length + more.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }

    @Test
    public void blockLookingAtNamesTheTargetedBlock() throws Exception {
        // look none clears the target, so the third query answers "No block info."
        String out = run("world", "block 3 64 4 95:2", "block 2 63 2 1", "look 3 64 4", "/blocklookingat",
                "look 2 63 2", "/blocklookingat", "look none", "/blocklookingat");
        assertTrue(out, out.contains("[MH] Block: Stained Glass (95:2) @ 3, 64, 4"));
        assertTrue(out, out.contains("[MH] Block: Stone (1:0) @ 2, 63, 2"));
        assertTrue(out, out.contains("[MH] No block info."));
    }

    @Test
    public void grottoFindsMagentaGlassOnlyInTheCrystalHollowsAndDrawsIt() throws Exception {
        // The first 60 ticks pass with no heat line, so no scan may run; the heat query only marks
        // a point in the output.
        String out = run(with(GLASS, "/grotto", "tick 60", "frame", "/autoheat heat",
                "sidebar Heat: 10", "tick 80", "frame", "/grotto", "frame"));
        // Splitting on the heat query and the OFF message gives three slices: before the heat
        // line, while scanning, and after turning off.
        String[] parts = out.split("\\[MH\\] Heat: N/A|Grotto scanner OFF");
        assertEquals(out, 3, parts.length);
        assertFalse(parts[0], parts[0].contains("Grotto glass") || parts[0].contains("[draw]"));
        assertTrue(parts[1], parts[1].contains("[Grotto] Grotto glass at 3, 64, 4"));
        assertTrue(parts[1], parts[1].contains("[Grotto] Grotto glass at 10, 60, -5"));
        assertFalse(parts[1], parts[1].contains("1, 64, 1"));
        // Two finds give four LINE_STRIP draws; the 95:3 glass is not magenta, so it is neither
        // reported nor drawn.
        assertEquals(parts[1], 4, count(parts[1], "[draw] LINE_STRIP"));
        assertTrue(parts[1], parts[1].contains("[draw] LINE_STRIP, 5 vertices, colour 1.0 0.0 1.0 0.5, width 2.0: (3.00, 0.00, 4.00)"));
        // The tracer ends at the nearer glass, 3, 64, 4, at centre 3.5, 64.5, 4.5, printed
        // relative to the player at 0, 64, 0 as 3.50, 0.50, 4.50.
        assertTrue(parts[1], parts[1].contains("[draw] LINES, 2 vertices, colour 1.0 0.0 1.0 1.0, width 1.5: (0.00, 1.62, 0.00) (3.50, 0.50, 4.50)"));
        // Turning the scanner off clears the finds, so the last frame draws nothing.
        assertFalse(parts[2], parts[2].contains("[draw]"));
    }

    @Test
    public void aWorldChangeClearsTheFinds() throws Exception {
        // The world line after the scan triggers a world load, which clears the finds before the
        // frame.
        String out = run(with(GLASS, "/grotto", "sidebar Heat: 10", "tick 60", "world", "frame"));
        assertTrue(out, out.contains("Grotto glass at 3, 64, 4"));
        assertFalse(out, out.contains("[draw]"));
    }

    @Test
    public void blacklistSubcommandsAreSavedAndListedPositionsAreNotReported() throws Exception {
        // The first three lines are bare, unknown or short of a coordinate, and each one prints
        // the usage line.
        String out = run("world", "/mhbl", "/mhbl nope", "/mhbl add 1 2", "/mhbl add a b c",
                "/mhbl add 10 60 -5", "/mhbl add 10 60 -5", "/mhbl remove 1 1 1",
                "/mhbl addlookingat", "look 7 7 7", "/mhbbl addlookingat", "/mhbl removelookingat", "/mhbl removelookingat",
                "/mhbl add 4 4 4", "/mhbl clear", "/mhbl remove 4 4 4", "/mhbl add 10 60 -5");
        assertEquals(out, 3, count(out, "[Grotto] /mhbl add <x> <y> <z> | remove"));
        assertTrue(out, out.contains("Coords must be numbers."));
        // 10, 60, -5 is added, refused as a duplicate, then added again after clear, so "Added"
        // appears twice.
        assertEquals(out, 2, count(out, "Added to permanent blacklist: 10, 60, -5"));
        assertTrue(out, out.contains("Already blacklisted (or built-in): 10, 60, -5"));
        assertTrue(out, out.contains("That block wasn't in the permanent blacklist: 1, 1, 1"));
        assertTrue(out, out.contains("Look at a block first."));
        assertTrue(out, out.contains("Added to permanent blacklist: 7, 7, 7"));
        assertTrue(out, out.contains("Removed from permanent blacklist: 7, 7, 7"));
        assertTrue(out, out.contains("That block wasn't in the permanent blacklist: 7, 7, 7"));
        assertTrue(out, out.contains("Cleared permanent blacklist (built-in stays)."));
        // Removing 4, 4, 4 after clear fails, which shows that clear empties the permanent list.
        assertTrue(out, out.contains("That block wasn't in the permanent blacklist: 4, 4, 4"));

        // A second run in the same folder loads the saved blacklist, so 10, 60, -5 is neither
        // reported nor drawn, leaving two LINE_STRIP draws for one box.
        String scan = run(with(GLASS, "/grotto", "sidebar Heat: 10", "tick 80", "frame"));
        assertTrue(scan, scan.contains("Grotto glass at 3, 64, 4"));
        assertFalse(scan, scan.contains("10, 60, -5"));
        assertEquals(scan, 2, count(scan, "[draw] LINE_STRIP"));
    }

    @Test
    public void scanBlocksCountsAndFindsTheNearest() throws Exception {
        // 95 with no meta and the default radius 16 counts both 95 blocks; radius 3 leaves out 3,
        // 64, 4 because its z is 4 away; a non-number id prints the usage line.
        String out = run(with(GLASS, "/scanblocks 95", "/scanblocks 95:2 3", "/scanblocks 160:2 20", "/scanblocks glass"));
        assertTrue(out, out.contains("[MH] Found 2 of 95 within 16 blocks. Nearest: 1, 64, 1"));
        assertTrue(out, out.contains("[MH] No 95:2 within 3 blocks."));
        assertTrue(out, out.contains("[MH] Found 1 of 160:2 within 20 blocks. Nearest: 10, 60, -5"));
        assertTrue(out, out.contains("[MH] Usage: /scanblocks <id[:meta]> [radius]"));
    }
}
