package elena.mininghelper.command;

import elena.mininghelper.ClientEvents;
import elena.mininghelper.MiningHelperMod;
import elena.mininghelper.util.Chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumChatFormatting;

/**
 * /stalk
 *  - bare command toggles the detector
 *  - add <names...> -> TEMP tracked list (not saved; resets on world change)
 *  - addperm <names...> -> PERMANENT tracked list (saved)
 *  - remove <names...> -> remove from both perm and temp (saved)
 *  - list -> show PERMANENT + TEMP tracked
 *  - box / tracers -> toggle ESP features (saved)
 */
public class CommandStalk extends CommandBase {

    @Override public String func_71517_b() { return "stalk"; }
    @Override public String func_71518_a(ICommandSender sender) { return "/stalk <add|addperm|remove|list|box|tracers|help>"; }
    @Override public int func_82362_a() { return 0; }

    private static String join(List<String> list, String sep) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<list.size();i++) {
            if (i>0) sb.append(sep);
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        final String P = Chat.PLAYER_DETECTOR_PREFIX + EnumChatFormatting.RESET;

        if (MiningHelperMod.CONFIG == null) {
            Chat.send(sender, P + EnumChatFormatting.RED + "Config not loaded.");
            return;
        }

        if (args.length == 0) {
            MiningHelperMod.CONFIG.enabled = !MiningHelperMod.CONFIG.enabled;
            MiningHelperMod.CONFIG.save();
            Chat.send(sender, P + (MiningHelperMod.CONFIG.enabled
                    ? (EnumChatFormatting.GREEN + "Enabled")
                    : (EnumChatFormatting.RED   + "Disabled")));
            return;
        }

        String sub = args[0].toLowerCase();
        List<String> rest = new ArrayList<>();
        if (args.length > 1) rest.addAll(Arrays.asList(args).subList(1, args.length));

        if ("help".equals(sub)) {
            Chat.send(sender, "\n" + P + "Commands:\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " box " + EnumChatFormatting.GRAY + "- toggle ESP boxes\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " tracers " + EnumChatFormatting.GRAY + "- toggle tracers\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " add <names...> " + EnumChatFormatting.GRAY + "- add TEMP tracked players (resets on world change)\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " addperm <names...> " + EnumChatFormatting.GRAY + "- add PERMANENT tracked players\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " remove <names...> " + EnumChatFormatting.GRAY + "- remove names from both lists\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " list " + EnumChatFormatting.GRAY + "- show permanent + temp lists\n" +
                    " " + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.RESET + " <none> " + EnumChatFormatting.GRAY + "- toggle detector\n");
            return;
        }

        if ("box".equals(sub)) {
            MiningHelperMod.CONFIG.box = !MiningHelperMod.CONFIG.box;
            MiningHelperMod.CONFIG.save();
            Chat.send(sender, P + "Box " + (MiningHelperMod.CONFIG.box ? (EnumChatFormatting.GREEN + "Enabled") : (EnumChatFormatting.RED + "Disabled")));
            return;
        }

        if ("tracers".equals(sub)) {
            MiningHelperMod.CONFIG.tracers = !MiningHelperMod.CONFIG.tracers;
            MiningHelperMod.CONFIG.save();
            Chat.send(sender, P + "Tracers " + (MiningHelperMod.CONFIG.tracers ? (EnumChatFormatting.GREEN + "Enabled") : (EnumChatFormatting.RED + "Disabled")));
            return;
        }

        if ("add".equals(sub)) {
            if (rest.isEmpty()) { Chat.send(sender, P + EnumChatFormatting.RED + "Usage: /stalk add <names...>"); return; }
            ClientEvents.TEMP_NAMES.addAll(rest);
            Chat.send(sender, P + "Added " + EnumChatFormatting.LIGHT_PURPLE + join(rest, ", ") + EnumChatFormatting.RESET + " to TEMP tracked list.");
            return;
        }

        if ("addperm".equals(sub)) {
            if (rest.isEmpty()) { Chat.send(sender, P + EnumChatFormatting.RED + "Usage: /stalk addperm <names...>"); return; }
            MiningHelperMod.CONFIG.permanentPlayerNames.addAll(rest);
            // de-duplicate while preserving order
            Set<String> set = new LinkedHashSet<>(MiningHelperMod.CONFIG.permanentPlayerNames);
            MiningHelperMod.CONFIG.permanentPlayerNames = new ArrayList<>(set);
            MiningHelperMod.CONFIG.save();
            Chat.send(sender, P + "Added " + EnumChatFormatting.AQUA + join(rest, ", ") + EnumChatFormatting.RESET + " to PERMANENT tracked list.");
            return;
        }

        if ("remove".equals(sub)) {
            if (rest.isEmpty()) { Chat.send(sender, P + EnumChatFormatting.RED + "Usage: /stalk remove <names...>"); return; }
            int beforePerm = MiningHelperMod.CONFIG.permanentPlayerNames.size();
            int beforeTemp = ClientEvents.TEMP_NAMES.size();
            MiningHelperMod.CONFIG.permanentPlayerNames.removeAll(rest);
            ClientEvents.TEMP_NAMES.removeAll(rest);
            MiningHelperMod.CONFIG.save();
            int removedPerm = beforePerm - MiningHelperMod.CONFIG.permanentPlayerNames.size();
            int removedTemp = beforeTemp - ClientEvents.TEMP_NAMES.size();
            Chat.send(sender, P + "Removed " + EnumChatFormatting.AQUA + removedPerm + EnumChatFormatting.RESET + " perm and "
                    + EnumChatFormatting.LIGHT_PURPLE + removedTemp + EnumChatFormatting.RESET + " temp name(s).");
            return;
        }

        if ("list".equals(sub)) {
            String perm = MiningHelperMod.CONFIG.permanentPlayerNames.isEmpty()
                    ? (EnumChatFormatting.GRAY + "<none>")
                    : join(MiningHelperMod.CONFIG.permanentPlayerNames, ", ");
            List<String> tempList = new ArrayList<>(ClientEvents.TEMP_NAMES);
            String temp = tempList.isEmpty() ? (EnumChatFormatting.GRAY + "<none>") : join(tempList, ", ");
            Chat.send(sender, P + EnumChatFormatting.AQUA + "Permanent:" + EnumChatFormatting.RESET + " " + perm);
            Chat.send(sender, P + EnumChatFormatting.LIGHT_PURPLE + "Temporary:" + EnumChatFormatting.RESET + " " + temp);
            return;
        }

        Chat.send(sender, P + EnumChatFormatting.RED + "Unknown subcommand. Use /stalk help");
    }
}
