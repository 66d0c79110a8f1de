/*
 * Keeps one static flag that tick() recomputes from HeatUtils.readHeatFromSidebar, and that
 * GrottoScanner and MansionDetector read through isInCrystalHollows.
 */
package elena.mininghelper.util;

import elena.mininghelper.autoheat.HeatUtils;

import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Keeps whether the player is in the Crystal Hollows. The sidebar shows a heat line there and
 * nowhere else, so a heat reading means the player is in.
 */
public class CrystalHollowsDetector {

    private static boolean inCrystalHollows = false;

    /** Called by ClientEvents every client tick. */
    public static void tick() {
        inCrystalHollows = HeatUtils.readHeatFromSidebar() != null;
    }

    public static boolean isInCrystalHollows() {
        return inCrystalHollows;
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        // Cleared on world load, so the scanners stay idle until the next tick() finds a heat
        // reading.
        inCrystalHollows = false;
    }
}
