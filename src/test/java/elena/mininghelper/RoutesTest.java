/*
 * Checks that each route command copies its waypoint JSON to the clipboard for one of the four
 * known clients, with the client name lower-cased. A second word such as dm1 appears as the
 * checksum for nebula. The mansion routes start from the player's position until a mansion core
 * has been detected, and from the core plus a fixed offset after that. A world change forgets the
 * core.
 */
package elena.mininghelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Mansion core detection and the route setup commands. */
public class RoutesTest extends HostTest {

    @Test
    public void setupMansionUsesThePlayerUntilTheCoreIsFoundThenTheCorePlusItsOffset() throws Exception {
        // The first 40 ticks find no core beside the gold block; it is found after the sidebar
        // shows Heat and 40 more ticks pass. From the gold block at 20, 70, 20, the first waypoint
        // 33, 68, 42 lies 13, -2, 22 away.
        String out = run("world", "pos 5 70 5", "pos 5 70 5", "block 20 70 20 41", "tick 40",
                "/setupmansion polar", "sidebar Heat: 3", "tick 40", "/setupmansion Nebula dm1",
                "world", "pos 5 70 5", "/setupoptimisedmansion melody");
        String[] parts = out.split("Using detected mansion core \\(offset\\) at 33, 68, 42");
        assertEquals(out, 2, parts.length);
        assertTrue(parts[0], parts[0].contains("No mansion core detected yet; using your current position as base."));
        assertTrue(parts[0], parts[0].contains("[clipboard] {\"name\":\"Mansion\",\"client\":\"polar\",\"waypoints\":[{\"x\":5,\"y\":70,\"z\":5},"));
        assertTrue(parts[1], parts[1].contains("[clipboard] {\"name\":\"Mansion\",\"client\":\"nebula\",\"checksum\":\"dm1\",\"waypoints\":[{\"x\":33,\"y\":68,\"z\":42},{\"x\":37,\"y\":70,\"z\":42}"));
        assertTrue(parts[1], parts[1].contains("Copied 4 Mansion waypoints for nebula to the clipboard."));
        assertTrue(parts[1], parts[1].contains("No mansion core detected yet"));
        assertTrue(parts[1], parts[1].contains("\"name\":\"OptimisedMansion\",\"client\":\"melody\",\"waypoints\":[{\"x\":5,\"y\":70,\"z\":5}"));
    }

    @Test
    public void eachRouteCommandCopiesItsRouteForAKnownClientOnly() throws Exception {
        String out = run("world", "pos 5 70 5", "/setuppalace melody", "/setupovergrown POLINEX",
                "/setupwaterfall polar", "/setupshrine nebula dm", "/setupshrine foo", "/setupwaterfall");
        assertTrue(out, out.contains("[clipboard] {\"name\":\"Palace\",\"client\":\"melody\",\"waypoints\":[{\"x\":5,\"y\":70,\"z\":5},{\"x\":0,\"y\":71,\"z\":8}"));
        assertTrue(out, out.contains("\"name\":\"Overgrown\",\"client\":\"polinex\""));
        assertTrue(out, out.contains("\"name\":\"Waterfall\",\"client\":\"polar\""));
        assertTrue(out, out.contains("\"name\":\"Shrine\",\"client\":\"nebula\",\"checksum\":\"dm\""));
        // The foo client and the missing client copy nothing, which leaves the four good commands.
        assertEquals(out, 4, count(out, "[clipboard]"));
        assertTrue(out, out.contains("[AutoRoutes] Unknown client: foo (use polar, nebula, polinex or melody)"));
        assertTrue(out, out.contains("[AutoRoutes] Usage: /setupwaterfall <polar|nebula|polinex|melody> [dm]"));
    }
}
