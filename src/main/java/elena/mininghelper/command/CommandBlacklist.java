/*
 * Edits the permanent block blacklist kept by GrottoScanner from chat, either by explicit
 * coordinates or by the block under the crosshair. The handler needs both client fields to be set,
 * then has GrottoScanner prepare its blacklist file before handling any subcommand. It routes
 * clear, addlookingat/removelookingat, and add/remove with three integer coordinates to the
 * matching GrottoScanner call. The boolean those calls return chooses between a confirmation and a
 * yellow note that nothing changed. Replies go through Chat.grotto to the client player rather
 * than to the sender.
 */
package elena.mininghelper.command;

import elena.mininghelper.grotto.GrottoScanner;
import elena.mininghelper.util.Chat;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;

public class CommandBlacklist extends CommandBase
{
    @Override public String func_71517_b() { return "mhbl"; }

    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("mhbbl");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/mhbl add <x> <y> <z> | remove <x> <y> <z> | clear | addlookingat | removelookingat";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        Minecraft mc = Minecraft.func_71410_x();
        // Returns with no message when either client field is null, because every reply below is
        // sent through the first of them.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // Runs on every invocation before the arguments are checked, so it happens even when the
        // command ends in a usage error.
        GrottoScanner.initBlacklistFile();

        if (args.length < 1) {
            Chat.grotto(mc.field_71439_g, EnumChatFormatting.RED + func_71518_a(sender));
            return;
        }

        // Lower-casing makes subcommands case-insensitive, so "ADD" matches add.
        String sub = args[0].toLowerCase();

        if ("clear".equals(sub)) {
            GrottoScanner.clearPermanentBlacklist();
            Chat.grotto(mc.field_71439_g, EnumChatFormatting.GRAY + "Cleared permanent blacklist (built-in stays).");
            return;
        }

        if ("addlookingat".equals(sub)) {
            BlockPos p = lookedAtBlock();
            if (p == null) {
                Chat.grotto(mc.field_71439_g, EnumChatFormatting.RED + "Look at a block first.");
                return;
            }
            // A false return only produces the yellow note; there is no separate error path.
            boolean ok = GrottoScanner.addPermanentBlacklist(p);
            Chat.grotto(mc.field_71439_g, ok
                    ? (EnumChatFormatting.GRAY + "Added to permanent blacklist: " + fmt(p))
                    : (EnumChatFormatting.YELLOW + "Already blacklisted (or built-in): " + fmt(p)));
            return;
        }

        if ("removelookingat".equals(sub)) {
            BlockPos p = lookedAtBlock();
            if (p == null) {
                Chat.grotto(mc.field_71439_g, EnumChatFormatting.RED + "Look at a block first.");
                return;
            }
            boolean ok = GrottoScanner.removePermanentBlacklist(p);
            Chat.grotto(mc.field_71439_g, ok
                    ? (EnumChatFormatting.GRAY + "Removed from permanent blacklist: " + fmt(p))
                    : (EnumChatFormatting.YELLOW + "That block wasn't in the permanent blacklist: " + fmt(p)));
            return;
        }

        // Past this point only add and remove are valid; any other word gets the usage.
        if (!("add".equals(sub) || "remove".equals(sub))) {
            Chat.grotto(mc.field_71439_g, EnumChatFormatting.RED + func_71518_a(sender));
            return;
        }

        // add and remove need at least three values after the subcommand; anything after the
        // fourth argument is ignored.
        if (args.length < 4) {
            Chat.grotto(mc.field_71439_g, EnumChatFormatting.RED + func_71518_a(sender));
            return;
        }

        // Each coordinate is parsed on its own, and if any one fails the whole command is
        // rejected: for "10 a 5", y is null.
        Integer x = parseIntSafe(args[1]);
        Integer y = parseIntSafe(args[2]);
        Integer z = parseIntSafe(args[3]);
        if (x == null || y == null || z == null) {
            Chat.grotto(mc.field_71439_g, EnumChatFormatting.RED + "Coords must be numbers.");
            return;
        }

        BlockPos p = new BlockPos(x, y, z);

        if ("add".equals(sub)) {
            boolean ok = GrottoScanner.addPermanentBlacklist(p);
            Chat.grotto(mc.field_71439_g, ok
                    ? (EnumChatFormatting.GRAY + "Added to permanent blacklist: " + fmt(p))
                    : (EnumChatFormatting.YELLOW + "Already blacklisted (or built-in): " + fmt(p)));
        } else {
            boolean ok = GrottoScanner.removePermanentBlacklist(p);
            Chat.grotto(mc.field_71439_g, ok
                    ? (EnumChatFormatting.GRAY + "Removed from permanent blacklist: " + fmt(p))
                    : (EnumChatFormatting.YELLOW + "That block wasn't in the permanent blacklist: " + fmt(p)));
        }
    }

    @Override
    public int func_82362_a() { return 0; }

    /**
     * Catches Throwable and returns null instead of throwing, so the caller can test all three
     * results together; negative input such as "-64" parses normally.
     */
    private static Integer parseIntSafe(String s) {
        try { return Integer.parseInt(s); } catch (Throwable ignored) { return null; }
    }

    /**
     * The leading "" makes the + chain join the formatting value and the three ints as text, in
     * the order the components are read.
     */
    private static String fmt(BlockPos p) {
        return "" + EnumChatFormatting.WHITE + p.func_177958_n() + ", " + p.func_177956_o() + ", " + p.func_177952_p();
    }

    /**
     * Reads the client's current hit result. Returns null when there is none or it is not a block
     * hit, and otherwise the position of the hit block.
     */
    private static BlockPos lookedAtBlock() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71476_x == null) return null;
        MovingObjectPosition mop = mc.field_71476_x;
        if (mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return null;
        return mop.func_178782_a();
    }
}
