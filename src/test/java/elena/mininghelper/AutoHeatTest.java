/*
 * Drives the client through HostTest.run with scripted lines and checks the printed output for
 * heat reading, auto-drinking, auto-buying and the clamping and saving of the /autoheat and /mh
 * settings. Order checks compare indexOf positions in the output, and saving checks use a second
 * run in the same game folder.
 */
package elena.mininghelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Heat, auto-drink, auto-buy, /autoheat and /mh. */
public class AutoHeatTest extends HostTest {

    @Test
    public void heatIsReadFromTheFirstSidebarHeatLineWithANumber() throws Exception {
        // The first query comes before any heat line, hence N/A; "Heat: none" has no number, so
        // the later query reads 87 from "Heat: 87/100".
        String out = run("world", "/autoheat heat", "sidebar Server: mini12", "sidebar Heat: none",
                "sidebar Heat: 87/100", "/autoheat heat");
        assertTrue(out, out.contains("[MH] Heat: N/A"));
        assertTrue(out, out.contains("[MH] Heat: 87"));
    }

    @Test
    public void autoDrinkSelectsTheBottleDrinksItAndDropsTheEmptyOne() throws Exception {
        // With the limit at 80, heat 79 must not trigger a drink: the use is expected only after
        // the 79 query, once the sidebar shows 80.
        String out = run("world", "/autoheat", "/autoheat limit 80", "hotbar 3 Water Bottle",
                "sidebar Heat: 79/100", "tick 20", "/autoheat heat",
                "sidebar", "sidebar Heat: 80/100", "tick 60");
        assertTrue(out, out.indexOf("[use] Water Bottle") > out.indexOf("[MH] Heat: 79"));
        assertTrue(out, out.indexOf("[drop] Glass Bottle") > out.indexOf("[use] Water Bottle"));
    }

    @Test
    public void testDrinkRunsAtOnceOrSaysThereIsNoBottle() throws Exception {
        String out = run("world", "/autoheat test", "hotbar 5 Water Bottle", "/autoheat test", "tick 60");
        assertTrue(out, out.contains("AutoHeat test: no water bottle found in hotbar"));
        assertTrue(out, out.contains("AutoHeat test: queued drink"));
        assertTrue(out, out.contains("[drop] Glass Bottle"));
    }

    @Test
    public void aScreenOpenedBeforeTheDrinkStartsAbortsIt() throws Exception {
        // The chest opens two ticks after the test drink is queued, and no use may follow.
        String out = run("world", "hotbar 5 Water Bottle", "/autoheat test", "tick 2", "chest Menu", "tick 20");
        assertFalse(out, out.contains("[use]"));

        // Closing the screen after the abort must not resume the drink.
        String closedAgain = run("world", "hotbar 1 Water Bottle", "/autoheat test", "tick 5", "chest Menu", "tick 1",
                "close", "tick 60");
        assertFalse(closedAgain, closedAgain.contains("[use]"));
    }

    @Test
    public void autoBuyCallsTheAlchemistBuysIntoTheRefillSlotAndDrinks() throws Exception {
        // Refill slot 6 is set, heat 95 starts the buy, and the scripted screens answer the two
        // clicks.
        String out = run("world", "/autoheat", "/autoheat autobuy", "/mh setrefill 6", "sidebar Heat: 95/100",
                "tick 20", "chest Abiphone", "slot 13 Alchemist", "tick 2",
                "chest Alchemist", "slot 22 Water Bottle", "tick 70");
        assertTrue(out, out.contains("[server] /call alchemist"));
        assertTrue(out, out.contains("[click] window 1 slot 13 button 0 mode 0"));
        // Button 5 is the refill slot 6 less one.
        assertTrue(out, out.contains("[click] window 2 slot 22 button 5 mode 2"));
        assertTrue(out, out.indexOf("[use] Water Bottle") > out.indexOf("mode 2"));
        assertTrue(out, out.contains("[drop] Glass Bottle"));

        String test = run("world", "/autoheat buytest", "tick 10");
        assertTrue(test, test.contains("AutoBuy test: started /call alchemist"));
        assertTrue(test, test.contains("[server] /call alchemist"));
    }

    @Test
    public void autoheatSubcommandsClampAndAreSaved() throws Exception {
        // limit 0 is raised to 1 and buyclicks 100 lowered to 64; a missing value and an unknown
        // subcommand each print the help line, hence the count of 2.
        String out = run("world", "/autoheat", "/autoheat limit 0", "/autoheat limit x", "/autoheat autobuy",
                "/autoheat buyclicks 100", "/autoheat buyclicks", "/autoheat nope");
        assertTrue(out, out.contains("AutoHeat limit set to 1"));
        assertTrue(out, out.contains("Usage: /autoheat limit <1-100>"));
        assertTrue(out, out.contains("AutoBuy clicks set to 64"));
        assertEquals(out, 2, count(out, "[MH] /autoheat | /autoheat limit"));

        // A second run in the same game folder sees these values, so they were saved.
        String again = run("world", "/autoheat status");
        assertTrue(again, again.contains("AutoHeat: ON | Limit: 1 | AutoBuy: ON | BuyClicks: 64"));
    }

    @Test
    public void mhSubcommandsClampCheckTheKeyAndAreSaved() throws Exception {
        // setrefill 12 clamps to 9 and setheat -5 to 0, and the key name is upper-cased.
        String out = run("world", "/mh setrefill 12", "/mh setheat -5", "/mh setlimit x", "/mh setkey lshift",
                "/mh setkey bogus", "/mh what");
        assertTrue(out, out.contains("Refill slot set to 9"));
        assertTrue(out, out.contains("AutoHeat limit set to 0"));
        assertTrue(out, out.contains("Usage: /mh setheat <0-100>"));
        assertTrue(out, out.contains("AutoHeat key set to LSHIFT"));
        assertTrue(out, out.contains("Unknown key: bogus"));
        assertTrue(out, out.contains("Usage: /mh setrefill <1-9> | /mh setheat"));

        // The bare /mh prints the status line, now showing the key as NONE.
        String again = run("world", "/mh status", "/mh setkey NONE", "/mh");
        assertTrue(again, again.contains("Refill slot: 9 | Limit: 0 | Key: LSHIFT | AutoHeat: OFF | AutoBuy: OFF"));
        assertTrue(again, again.contains("Refill slot: 9 | Limit: 0 | Key: NONE"));
    }
}
