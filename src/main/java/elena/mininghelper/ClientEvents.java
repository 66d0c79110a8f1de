package elena.mininghelper;

import elena.mininghelper.render.RenderUtils;
import elena.mininghelper.util.Chat;
import elena.mininghelper.util.CrystalHollowsDetector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Forge event handler. It rebuilds TRACKED_PLAYERS from the tab list every fifth client tick and
 * draws the entries each frame.
 */
public class ClientEvents {

    private final Minecraft mc = Minecraft.func_71410_x();

    // Tracked gwuy
    public static final Set<String> TEMP_NAMES = new HashSet<String>();
    /**
     * Rebuilt on each scan, so entries can be up to five ticks old when the render loop reads
     * them.
     */
    public static final List<EntityPlayer> TRACKED_PLAYERS = new ArrayList<EntityPlayer>();

    private int tickCounter = 0;
    private boolean lastTabHadTracked = false;

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        TEMP_NAMES.clear();
        TRACKED_PLAYERS.clear();
        // Resetting this lets the first match in the new world raise the alert again.
        lastTabHadTracked = false;

        if (mc.field_71439_g != null) {
            Chat.playerDetector(mc.field_71439_g, EnumChatFormatting.GRAY + "Temporary tracked list reset (world change).");
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the counter advances once per tick and not twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        // Crystal Hollows detection
        CrystalHollowsDetector.tick();

        // ---- tracked gwuy detection ----
        tickCounter++;
        // One scan every fifth tick, which at 20 ticks a second is four scans a second.
        if (tickCounter < 5) return;
        tickCounter = 0;

        if (MiningHelperMod.CONFIG == null) return;
        if (!MiningHelperMod.CONFIG.enabled) return;

        // Cleared before the scan so that players who left the tab drop out.
        TRACKED_PLAYERS.clear();

        Collection<NetworkPlayerInfo> tab = mc.func_147114_u().func_175106_d();
        boolean tabHasTracked = false;

        for (NetworkPlayerInfo info : tab) {
            if (info == null) continue;
            if (info.func_178845_a() == null) continue;

            String name = info.func_178845_a().getName();
            if (name == null) continue;

            boolean isPerm = (MiningHelperMod.CONFIG.permanentPlayerNames != null
                    && MiningHelperMod.CONFIG.permanentPlayerNames.contains(name));
            boolean isTemp = TEMP_NAMES.contains(name);

            if (isPerm || isTemp) {
                EntityPlayer p = mc.field_71441_e.func_72924_a(name);
                // A name in the tab whose entity is not in the world is skipped and does not count
                // toward the alert.
                if (p == null) continue;

                TRACKED_PLAYERS.add(p);
                tabHasTracked = true;
            }
        }

        // Chat alert on transition false -> true
        if (MiningHelperMod.CONFIG.alert && !lastTabHadTracked && tabHasTracked) {
            Chat.playerDetector(mc.field_71439_g, EnumChatFormatting.GREEN + "Found tracked player(s) in tab.");
        }
        // Stored even when alert is off, so enabling it later does not fire for players already
        // present.
        lastTabHadTracked = tabHasTracked;
    }

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;
        if (MiningHelperMod.CONFIG == null) return;
        if (!MiningHelperMod.CONFIG.enabled) return;

        float partial = event.partialTicks;

        for (int i = 0; i < TRACKED_PLAYERS.size(); i++) {
            EntityPlayer p = TRACKED_PLAYERS.get(i);
            // Entries may be stale between scans, so null and field_70128_L entries are skipped.
            if (p == null || p.field_70128_L) continue;

            if (MiningHelperMod.CONFIG.box) {
                // The box is drawn at alpha 0.5 and the tracer at 1.0, in the same colour.
                RenderUtils.drawBoxAroundEntity(p, partial, 1.0f, 0.0f, 1.0f, 0.5f); // magenta
            }
            if (MiningHelperMod.CONFIG.tracers) {
                RenderUtils.drawTracerToEntity(p, partial, 1.0f, 0.0f, 1.0f, 1.0f); // magenta
            }
        }
    }
}
