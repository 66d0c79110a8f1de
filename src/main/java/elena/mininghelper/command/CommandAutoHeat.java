/*
 * Toggles and tunes the auto-heat feature through MiningHelperMod.CONFIG, and starts its manual
 * actions through MiningHelperMod.AUTO_HEAT. With no arguments it flips the enabled flag. Named
 * subcommands flip auto-buy, set clamped numeric values, print status, or ask AUTO_HEAT to run a
 * test drink, run a test auto-buy, or read the current heat. Every settings change is followed by
 * save(), and the raw § codes in the messages set the chat colours. Input that matches nothing,
 * including limit or buyclicks with no value, ends at the usage line.
 */
package elena.mininghelper.command;

import elena.mininghelper.MiningHelperMod;
import elena.mininghelper.util.Chat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandAutoHeat extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "autoheat";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/autoheat | /autoheat limit <1-100> | /autoheat status | /autoheat test | /autoheat heat | /autoheat autobuy | /autoheat buyclicks <1-64> | /autoheat buytest";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        if (MiningHelperMod.CONFIG == null) {
            Chat.send(sender, "§c[MH] Config not loaded yet.");
            return;
        }

        if (args.length == 0) {
            // A bare /autoheat is the toggle: the flag is inverted and saved at once.
            MiningHelperMod.CONFIG.autoHeatEnabled = !MiningHelperMod.CONFIG.autoHeatEnabled;
            MiningHelperMod.CONFIG.save();
            Chat.send(sender, "§b[MH] AutoHeat: " + (MiningHelperMod.CONFIG.autoHeatEnabled ? "§aON" : "§cOFF"));
            return;
        }

        if ("status".equalsIgnoreCase(args[0])) {
            Chat.send(sender,
                "§b[MH] AutoHeat: " + (MiningHelperMod.CONFIG.autoHeatEnabled ? "§aON" : "§cOFF")
                    + " §7| Limit: §f" + MiningHelperMod.CONFIG.autoHeatLimit
                    + " §7| AutoBuy: " + (MiningHelperMod.CONFIG.autoHeatAutoBuy ? "§aON" : "§cOFF")
                    + " §7| BuyClicks: §f" + MiningHelperMod.CONFIG.autoHeatBuyClicks
            );
            return;
        }

        // The length test is part of the condition, so "/autoheat limit" with no number skips this
        // branch and gets the generic usage at the end, not the limit-specific message.
        if ("limit".equalsIgnoreCase(args[0]) && args.length >= 2) {
            try {
                int v = Integer.parseInt(args[1]);
                // The minimum here is 1, unlike the 0 that /mh setheat allows, so 0 entered
                // through this command stores 1.
                if (v < 1) v = 1;
                if (v > 100) v = 100;
                MiningHelperMod.CONFIG.autoHeatLimit = v;
                MiningHelperMod.CONFIG.save();
                Chat.send(sender, "§b[MH] AutoHeat limit set to §f" + v);
            } catch (Exception e) {
                Chat.send(sender, "§c[MH] Usage: /autoheat limit <1-100>");
            }
            return;
        }

        if ("autobuy".equalsIgnoreCase(args[0])) {
            MiningHelperMod.CONFIG.autoHeatAutoBuy = !MiningHelperMod.CONFIG.autoHeatAutoBuy;
            MiningHelperMod.CONFIG.save();
            Chat.send(sender, "§b[MH] AutoBuy: " + (MiningHelperMod.CONFIG.autoHeatAutoBuy ? "§aON" : "§cOFF"));
            return;
        }

        if ("buyclicks".equalsIgnoreCase(args[0]) && args.length >= 2) {
            try {
                int v = Integer.parseInt(args[1]);
                // Clamped to 1..64: 100 stores 64 and 0 stores 1.
                if (v < 1) v = 1;
                if (v > 64) v = 64;
                MiningHelperMod.CONFIG.autoHeatBuyClicks = v;
                MiningHelperMod.CONFIG.save();
                Chat.send(sender, "§b[MH] AutoBuy clicks set to §f" + v);
            } catch (Exception e) {
                Chat.send(sender, "§c[MH] Usage: /autoheat buyclicks <1-64>");
            }
            return;
        }

        if ("test".equalsIgnoreCase(args[0])) {
            // The short-circuit keeps a null AUTO_HEAT from being called. That case reports like a
            // false result, with the no-water-bottle message.
            boolean ok = MiningHelperMod.AUTO_HEAT != null && MiningHelperMod.AUTO_HEAT.triggerTestDrink();
            Chat.send(sender, ok ? "§b[MH] AutoHeat test: §aqueued drink§7 (delayed, safe)" : "§b[MH] AutoHeat test: §cno water bottle found in hotbar");
            return;
        }

        if ("buytest".equalsIgnoreCase(args[0])) {
            // As with test, a missing AUTO_HEAT and a false return both give the failed-to-start
            // message.
            boolean ok = MiningHelperMod.AUTO_HEAT != null && MiningHelperMod.AUTO_HEAT.triggerTestAutoBuy();
            Chat.send(sender, ok ? "§b[MH] AutoBuy test: §astarted /call alchemist§7 (waiting for shop, safe)"
                : "§b[MH] AutoBuy test: §cfailed to start (are you in-game?)");
            return;
        }

        if ("heat".equalsIgnoreCase(args[0])) {
            // A null from either a missing AUTO_HEAT or readHeatNow prints N/A.
            Integer heat = MiningHelperMod.AUTO_HEAT != null ? MiningHelperMod.AUTO_HEAT.readHeatNow() : null;
            Chat.send(sender, "§b[MH] Heat: §f" + (heat == null ? "N/A" : heat));
            return;
        }

        // Generic usage for anything unmatched, prefixed in red.
        Chat.send(sender, "§c[MH] " + func_71518_a(sender));
    }

    @Override
    public int func_82362_a()
    {
        return 0;
    }
}
