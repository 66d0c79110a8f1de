/*
 * Runs a periodic background search for magenta glass and panes while the scanner is toggled on
 * and CrystalHollowsDetector reports the Crystal Hollows, announces new hits in chat, and draws a
 * box on each hit plus a line to the closest one. onClientTick submits a GrottoScanTask to the
 * single scan thread every SCAN_EVERY_TICKS ticks and only polls it while it is pending, after
 * which takeResults swaps the static found set. The permanent blacklist lives in a JSON file under
 * config, is loaded lazily before the first results are filtered, and each change rewrites the
 * whole file.
 */
package elena.mininghelper.grotto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import elena.mininghelper.render.RenderUtils;
import elena.mininghelper.util.Chat;
import elena.mininghelper.util.CrystalHollowsDetector;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Scans for grotto glass (magenta stained glass and panes) around the player while toggled on and
 * in the Crystal Hollows. The scan runs on its own thread; its results are taken up on the client
 * tick once it is done. Blacklisted positions are neither reported nor drawn.
 */
public class GrottoScanner {

    /**
     * Counted in client ticks after the previous result is taken, since the counter does not
     * advance while a scan is pending.
     */
    private static final int SCAN_EVERY_TICKS = 20;
    private static final int SCAN_RADIUS = 32;
    private static final int MAGENTA = 2;
    private static final int[] GLASS_IDS = {95, 160}; // stained glass, stained glass pane

    /** Built-in blacklist. The sources name none of its positions, so it starts empty. */
    private static final Set<BlockPos> BUILT_IN_BLACKLIST = new HashSet<BlockPos>();
    /**
     * Insertion-ordered, so the saved file keeps positions in the order they were added.
     */
    private static final Set<BlockPos> PERMANENT_BLACKLIST = new LinkedHashSet<BlockPos>();
    /**
     * Set before the file is read, so a missing or unreadable file is not read again while this
     * flag stays true.
     */
    private static boolean blacklistLoaded = false;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * A single daemon thread means at most one scan runs at a time, and the thread does not keep
     * the process alive on exit.
     */
    private static final ExecutorService SCAN_THREAD = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Grotto scan");
            t.setDaemon(true);
            return t;
        }
    });

    private static boolean enabled = false;
    // The last scan's finds, blacklisted ones left out.
    private static Set<BlockPos> found = new LinkedHashSet<BlockPos>();
    /**
     * pendingTask and pending are set and cleared together; the task is kept because the Future
     * from submit does not hand back the task's found list.
     */
    private static GrottoScanTask pendingTask;
    private static Future<?> pending;

    private final Minecraft mc = Minecraft.func_71410_x();
    private int tickCounter = 0;

    public static void toggle() {
        enabled = !enabled;
        // Turning off drops the finds and any pending scan, so nothing is drawn and a later toggle
        // on reports every glass again.
        if (!enabled) clearFinds();
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null) {
            Chat.grotto(mc.field_71439_g, "Grotto scanner " + (enabled ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF"));
        }
    }

    private static void clearFinds() {
        found = new LinkedHashSet<BlockPos>();
        // A scan still running on the scan thread finishes, but with these references gone its
        // result is never read.
        pending = null;
        pendingTask = null;
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        clearFinds();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!enabled || mc.field_71441_e == null || mc.field_71439_g == null) return;

        if (pending != null) {
            // Results are read only on the client thread and only after isDone, so found is only
            // ever replaced here.
            if (pending.isDone()) takeResults();
            return;
        }

        if (!CrystalHollowsDetector.isInCrystalHollows()) return;
        // The first qualifying tick counts 1 and the 20th submits a scan, then the count restarts
        // from 0.
        if (++tickCounter < SCAN_EVERY_TICKS) return;
        tickCounter = 0;

        // The centre is fixed at submission, so moving while the scan runs does not shift it.
        pendingTask = new GrottoScanTask(mc.field_71441_e, new BlockPos(mc.field_71439_g), SCAN_RADIUS, MAGENTA, GLASS_IDS);
        pending = SCAN_THREAD.submit(pendingTask);
    }

    private void takeResults() {
        GrottoScanTask task = pendingTask;
        pending = null;
        pendingTask = null;
        // Loading here, before filtering, makes the saved positions apply to the very first
        // results.
        initBlacklistFile();

        Set<BlockPos> now = new LinkedHashSet<BlockPos>();
        for (BlockPos p : task.found) {
            if (isBlacklisted(p)) continue;
            now.add(p);
            // Only positions missing from the previous set are announced, so glass that stays
            // found is reported once, and a position that drops out and comes back is reported
            // again.
            if (!found.contains(p)) {
                Chat.grotto(mc.field_71439_g, "Grotto glass at " + EnumChatFormatting.WHITE + p.func_177958_n() + ", " + p.func_177956_o() + ", " + p.func_177952_p());
            }
        }
        // The set is replaced whole, so glass no longer found stops being drawn.
        found = now;
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        if (!enabled || mc.field_71439_g == null || found.isEmpty()) return;

        List<BlockPos> shown = new ArrayList<BlockPos>();
        // Filtered again because the blacklist can change after a scan, for example an add while
        // found still holds that position.
        for (BlockPos p : found) if (!isBlacklisted(p)) shown.add(p);

        for (BlockPos p : shown) {
            // drawBoxAt centres the box on x and z, so the block's centre is x + 0.5 and z + 0.5.
            RenderUtils.drawBoxAt(p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5, event.partialTicks, 1.0f, 0.0f, 1.0f, 0.5f);
        }
        // The nearest is picked only among shown positions, so a blacklisted block never gets the
        // line.
        BlockPos nearest = GrottoScanTask.nearest(shown, mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
        if (nearest != null) {
            // The line ends at the block's centre, y + 0.5, while boxes start at the block's y;
            // the test sees it end at 3.50, 0.50, 4.50 for glass at 3, 64, 4 seen from 0, 64, 0.
            RenderUtils.drawTracerToPos(nearest.func_177958_n() + 0.5, nearest.func_177956_o() + 0.5, nearest.func_177952_p() + 0.5, 1.0f, 0.0f, 1.0f, 1.0f);
        }
    }

    // -------------------------
    // BLACKLIST
    // -------------------------

    private static boolean isBlacklisted(BlockPos p) {
        return BUILT_IN_BLACKLIST.contains(p) || PERMANENT_BLACKLIST.contains(p);
    }

    private static File getBlacklistFile() {
        File cfgDir = new File(Minecraft.func_71410_x().field_71412_D, "config");
        // Creating the directory here lets saveBlacklist write even before config exists.
        if (!cfgDir.exists()) cfgDir.mkdirs();
        return new File(cfgDir, "mininghelper_blacklist.json");
    }

    /**
     * Loads the permanent blacklist once. It is stored as a list of [x, y, z].
     */
    public static void initBlacklistFile() {
        if (blacklistLoaded) return;
        blacklistLoaded = true;
        File file = getBlacklistFile();
        if (!file.exists()) return;
        try (Reader reader = new BufferedReader(new FileReader(file))) {
            // A file holding JSON null yields null. An entry with fewer than three numbers throws,
            // the error is logged, and the entries read before it stay in the list.
            int[][] list = GSON.fromJson(reader, int[][].class);
            if (list == null) return;
            for (int[] p : list) PERMANENT_BLACKLIST.add(new BlockPos(p[0], p[1], p[2]));
        } catch (Exception e) {
            System.out.println("[examplemod] Failed to load grotto blacklist: " + e);
        }
    }

    private static void saveBlacklist() {
        List<int[]> list = new ArrayList<int[]>();
        // Written as [[x, y, z], ...], the same shape initBlacklistFile reads back.
        for (BlockPos p : PERMANENT_BLACKLIST) list.add(new int[]{p.func_177958_n(), p.func_177956_o(), p.func_177952_p()});
        try (Writer writer = new BufferedWriter(new FileWriter(getBlacklistFile()))) {
            GSON.toJson(list, writer);
        } catch (Exception e) {
            System.out.println("[examplemod] Failed to save grotto blacklist: " + e);
        }
    }

    /** False when the position is already listed or built in. */
    public static boolean addPermanentBlacklist(BlockPos p) {
        // A built-in or already listed position is refused without writing, while a new one is
        // saved at once.
        if (BUILT_IN_BLACKLIST.contains(p) || !PERMANENT_BLACKLIST.add(p)) return false;
        saveBlacklist();
        return true;
    }

    /** False when the position was not in the permanent list. */
    public static boolean removePermanentBlacklist(BlockPos p) {
        if (!PERMANENT_BLACKLIST.remove(p)) return false;
        saveBlacklist();
        return true;
    }

    public static void clearPermanentBlacklist() {
        // Only the permanent list is emptied and written out; BUILT_IN_BLACKLIST keeps its
        // entries.
        PERMANENT_BLACKLIST.clear();
        saveBlacklist();
    }
}
