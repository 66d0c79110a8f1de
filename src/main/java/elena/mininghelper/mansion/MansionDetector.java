/*
 * Polls for the mansion core marker around field_71439_g every SCAN_EVERY_TICKS client ticks while
 * in the Crystal Hollows, and keeps the first hit as the anchor that getMansionAnchor returns.
 * Unlike GrottoScanner, it runs the scan synchronously on the client thread. It stops scanning
 * once an anchor is set, until a world load clears it.
 */
package elena.mininghelper.mansion;

import elena.mininghelper.grotto.GrottoScanTask;
import elena.mininghelper.util.CrystalHollowsDetector;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Finds the mansion core while the player is in the Crystal Hollows. The first match stays the
 * anchor until the world changes.
 */
public class MansionDetector {

    private static final int SCAN_EVERY_TICKS = 40;
    private static final int SCAN_RADIUS = 32;
    /**
     * PLACEHOLDER: the sources don't say which block marks the mansion core, so a block of gold
     * (41:0) stands in until the real marker is known.
     */
    private static final int CORE_MARKER_ID = 41;
    private static final int CORE_MARKER_META = 0;

    private final Minecraft mc = Minecraft.func_71410_x();
    private BlockPos mansionAnchor = null;
    private int tickCounter = 0;

    /** The mansion core's position, or null until one is found. */
    public BlockPos getMansionAnchor() {
        return mansionAnchor;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;
        // An anchor, once found, is kept even after leaving the Crystal Hollows, until
        // onWorldLoad.
        if (mansionAnchor != null || !CrystalHollowsDetector.isInCrystalHollows()) return;
        if (++tickCounter < SCAN_EVERY_TICKS) return;
        tickCounter = 0;

        // The meta is passed before the id, the same argument order the other GrottoScanTask
        // callers use.
        GrottoScanTask task = new GrottoScanTask(mc.field_71441_e, new BlockPos(mc.field_71439_g), SCAN_RADIUS, CORE_MARKER_META, CORE_MARKER_ID);
        task.run();
        // Takes the first entry in the task's list order, which need not be the closest.
        if (!task.found.isEmpty()) mansionAnchor = task.found.get(0);
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        mansionAnchor = null;
        // Resetting the counter makes a new world wait a full 40 qualifying ticks before its first
        // scan.
        tickCounter = 0;
    }
}
