package elena.mininghelper;

import elena.mininghelper.autoheat.AutoHeatHandler;
import elena.mininghelper.command.CommandAH;
import elena.mininghelper.command.CommandAutoHeat;
import elena.mininghelper.command.CommandBlacklist;
import elena.mininghelper.command.CommandBlockLookingAt;
import elena.mininghelper.command.CommandGrottoScanner;
import elena.mininghelper.command.CommandScanBlocks;
import elena.mininghelper.command.CommandStalk;
import elena.mininghelper.command.GrottoSetupCommands;
import elena.mininghelper.config.ModConfig;
import elena.mininghelper.grotto.GrottoScanner;
import elena.mininghelper.mansion.MansionDetector;
import elena.mininghelper.util.CrystalHollowsDetector;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * clientSideOnly and the version range mean this loads only on 1.8.9 clients.
 */
@Mod(
        modid = MiningHelperMod.MODID,
        name = MiningHelperMod.NAME,
        version = MiningHelperMod.VERSION,
        clientSideOnly = true,
        acceptedMinecraftVersions = "[1.8.9]"
)
public class MiningHelperMod {

    // Required for forge
    public static final String MODID = "examplemod";
    public static final String NAME = "GrottoHelper";
    public static final String VERSION = "1.0";

    /**
     * Null until init runs. The handlers check for null, so events before init do nothing.
     */
    public static ModConfig CONFIG;
    public static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * One shared instance, registered on the event bus below, so other code reaches the same
     * detector.
     */
    public static final MansionDetector MANSION_DETECTOR = new MansionDetector();
    /**
     * Created once by init and registered on the event bus; the AutoHeat commands reach it here.
     */
    public static AutoHeatHandler AUTO_HEAT;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Config is loaded before any handler is registered, so the first tick already sees it.
        CONFIG = new ModConfig();
        CONFIG.load();

        // ClientEvents keeps counter and alert state per instance, so registering a second one
        // would double scans and alerts.
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
        MinecraftForge.EVENT_BUS.register(new GrottoScanner());
        MinecraftForge.EVENT_BUS.register(new CrystalHollowsDetector());
        MinecraftForge.EVENT_BUS.register(MANSION_DETECTOR);
        AUTO_HEAT = new AutoHeatHandler();
        MinecraftForge.EVENT_BUS.register(AUTO_HEAT);

        ClientCommandHandler.instance.func_71560_a(new CommandStalk());

        GrottoSetupCommands.registerAll();

        ClientCommandHandler.instance.func_71560_a(new CommandBlockLookingAt());
        ClientCommandHandler.instance.func_71560_a(new CommandGrottoScanner());
        ClientCommandHandler.instance.func_71560_a(new CommandScanBlocks());
        ClientCommandHandler.instance.func_71560_a(new CommandBlacklist());
        ClientCommandHandler.instance.func_71560_a(new CommandAH());
        ClientCommandHandler.instance.func_71560_a(new CommandAutoHeat());
    }
}
