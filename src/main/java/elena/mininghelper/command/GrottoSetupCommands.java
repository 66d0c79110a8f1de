package elena.mininghelper.command;

import elena.mininghelper.MiningHelperMod;
import elena.mininghelper.routes.RouteOffsets;
import elena.mininghelper.routes.RouteUtils;
import elena.mininghelper.util.Chat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.ClientCommandHandler;

public class GrottoSetupCommands {

    /** Mansion route base: 13, -2, 22 relative to the detected core. */
    private static final BlockPos MANSION_OFFSET = new BlockPos( 13, -2, 22);

    public static void registerAll() {
        ClientCommandHandler.instance.func_71560_a(new CommandSetupMansion());
        ClientCommandHandler.instance.func_71560_a(new CommandSetupOptimisedMansion());
        ClientCommandHandler.instance.func_71560_a(new CommandSetupPalace());
        ClientCommandHandler.instance.func_71560_a(new CommandSetupOvergrown());
        ClientCommandHandler.instance.func_71560_a(new CommandSetupWaterfall());
        ClientCommandHandler.instance.func_71560_a(new CommandSetupShrine());
    }

    /** Use detection system: MANSION_DETECTOR.getMansionAnchor() as the core BlockPos. */
    private static BlockPos getOffsetMansionBase() {
        if (MiningHelperMod.MANSION_DETECTOR == null) return null;
        BlockPos anchor = MiningHelperMod.MANSION_DETECTOR.getMansionAnchor();
        return anchor != null ? anchor.func_177971_a(MANSION_OFFSET) : null;
    }

    /* -------------------------------------------------- */
    /* /setupmansion <client> [dm]  (uses detection offset) */
    /* -------------------------------------------------- */
    public static class CommandSetupMansion extends CommandBase {
        @Override public String func_71517_b() { return "setupmansion"; }
        @Override public String func_71518_a(ICommandSender sender) { return "/setupmansion <polar|nebula|polinex|melody> [dm]"; }
        @Override public int func_82362_a() { return 0; }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 1) {
                Chat.autoroutesUsage(sender, this.func_71518_a(sender));
                return;
            }
            String client   = args[0];
            String checksum = (args.length >= 2) ? args[1] : null;

            // Prefer detection-based base if available; fallback to player-at-generation
            BlockPos base = getOffsetMansionBase();
            if (base != null) {
                Chat.autoroutes(sender, EnumChatFormatting.GREEN + "Using detected mansion core (offset) at " + EnumChatFormatting.WHITE + base.func_177958_n() + ", " + base.func_177956_o() + ", " + base.func_177952_p());
                RouteUtils.generateRouteForClientAt("Mansion", RouteOffsets.MANSION, client, checksum, base);
            } else {
                Chat.autoroutes(sender, EnumChatFormatting.YELLOW + "No mansion core detected yet; using your current position as base.");
                RouteUtils.generateRouteForClient("Mansion", RouteOffsets.MANSION, client, checksum);
            }
        }
    }

    /* ---------------------------------------------------------- */
    /* /setupoptimisedmansion <client> [dm]  (uses detection offset) */
    /* ---------------------------------------------------------- */
    public static class CommandSetupOptimisedMansion extends CommandBase {
        @Override public String func_71517_b() { return "setupoptimisedmansion"; }
        @Override public String func_71518_a(ICommandSender sender) { return "/setupoptimisedmansion <polar|nebula|polinex|melody> [dm]"; }
        @Override public int func_82362_a() { return 0; }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 1) {
                Chat.autoroutesUsage(sender, this.func_71518_a(sender));
                return;
            }
            String client   = args[0];
            String checksum = (args.length >= 2) ? args[1] : null;

            BlockPos base = getOffsetMansionBase();
            if (base != null) {
                Chat.autoroutes(sender, EnumChatFormatting.GREEN + "Using detected mansion core (offset) at " + EnumChatFormatting.WHITE + base.func_177958_n() + ", " + base.func_177956_o() + ", " + base.func_177952_p());
                RouteUtils.generateRouteForClientAt("OptimisedMansion", RouteOffsets.OPTIMISED_MANSION, client, checksum, base);
            } else {
                Chat.autoroutes(sender, EnumChatFormatting.YELLOW + "No mansion core detected yet; using your current position as base.");
                RouteUtils.generateRouteForClient("OptimisedMansion", RouteOffsets.OPTIMISED_MANSION, client, checksum);
            }
        }
    }

    /* ----------------------------------------------------- */
    /* /setuppalace <client> [dm]  (player at generation)    */
    /* ----------------------------------------------------- */
    public static class CommandSetupPalace extends CommandBase {
        @Override public String func_71517_b() { return "setuppalace"; }
        @Override public String func_71518_a(ICommandSender sender) { return "/setuppalace <polar|nebula|polinex|melody> [dm]"; }
        @Override public int func_82362_a() { return 0; }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 1) {
                Chat.autoroutesUsage(sender, this.func_71518_a(sender));
                return;
            }
            String client   = args[0];
            String checksum = (args.length >= 2) ? args[1] : null;
            RouteUtils.generateRouteForClient("Palace", RouteOffsets.PALACE, client, checksum);
        }
    }

    /* ----------------------------------------------------- */
    /* /setupovergrown <client> [dm]  (player at generation) */
    /* ----------------------------------------------------- */
    public static class CommandSetupOvergrown extends CommandBase {
        @Override public String func_71517_b() { return "setupovergrown"; }
        @Override public String func_71518_a(ICommandSender sender) { return "/setupovergrown <polar|nebula|polinex|melody> [dm]"; }
        @Override public int func_82362_a() { return 0; }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 1) {
                Chat.autoroutesUsage(sender, this.func_71518_a(sender));
                return;
            }
            String client   = args[0];
            String checksum = (args.length >= 2) ? args[1] : null;
            RouteUtils.generateRouteForClient("Overgrown", RouteOffsets.OVERGROWN, client, checksum);
        }
    }

    /* ----------------------------------------------------- */
    /* /setupwaterfall <client> [dm]  (player at generation) */
    /* ----------------------------------------------------- */
    public static class CommandSetupWaterfall extends CommandBase {
        @Override public String func_71517_b() { return "setupwaterfall"; }
        @Override public String func_71518_a(ICommandSender sender) { return "/setupwaterfall <polar|nebula|polinex|melody> [dm]"; }
        @Override public int func_82362_a() { return 0; }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 1) {
                Chat.autoroutesUsage(sender, this.func_71518_a(sender));
                return;
            }
            String client   = args[0];
            String checksum = (args.length >= 2) ? args[1] : null;
            RouteUtils.generateRouteForClient("Waterfall", RouteOffsets.WATERFALL, client, checksum);
        }
    }

    /* ----------------------------------------------------- */
    /* /setupshrine <client> [dm]  (player at generation)    */
    /* ----------------------------------------------------- */
    public static class CommandSetupShrine extends CommandBase {
        @Override public String func_71517_b() { return "setupshrine"; }
        @Override public String func_71518_a(ICommandSender sender) { return "/setupshrine <polar|nebula|polinex|melody> [dm]"; }
        @Override public int func_82362_a() { return 0; }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length < 1) {
                Chat.autoroutesUsage(sender, this.func_71518_a(sender));
                return;
            }
            String client   = args[0];
            String checksum = (args.length >= 2) ? args[1] : null;
            RouteUtils.generateRouteForClient("Shrine", RouteOffsets.SHRINE, client, checksum);
        }
    }

}
