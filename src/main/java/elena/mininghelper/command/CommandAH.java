/*
 * Handles a chat command with subcommands that show or change the auto-heat settings in
 * MiningHelperMod.CONFIG, dispatching on the first argument without regard to case. Each setter
 * parses the second argument, clamps it to a range, writes one CONFIG field, calls save() and
 * echoes the value stored. The status view reads the same fields back. Every branch returns on its
 * own, and input that matches no branch falls through to the usage string at the end; nothing runs
 * while CONFIG is still null.
 */
package elena.mininghelper.command;

import elena.mininghelper.MiningHelperMod;
import elena.mininghelper.util.Chat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

public class CommandAH extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "mh";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        // The fallback at the end sends this same string, so it should list every accepted
        // subcommand; the setlimit alias is accepted but not listed here.
        return "/mh setrefill <1-9> | /mh setheat <0-100> | /mh setkey <KEY|NONE> | /mh status";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // Checked first because every branch below reads or writes CONFIG.
        if (MiningHelperMod.CONFIG == null) {
            Chat.mh(sender, EnumChatFormatting.RED + "Config not loaded yet.");
            return;
        }

        // No arguments counts as status, and testing the length first keeps args[0] from being
        // read out of range.
        if (args.length == 0 || "status".equalsIgnoreCase(args[0])) {
            String keyName = "NONE";
            // Any Throwable from the key lookup is swallowed and the display stays NONE; stored
            // codes of 0 or below also show NONE, which matches setkey storing 0 for no key.
            try {
                int kc = MiningHelperMod.CONFIG.autoHeatNotifyKey;
                keyName = (kc <= 0) ? "NONE" : Keyboard.getKeyName(kc);
                if (keyName == null || keyName.trim().isEmpty()) keyName = "NONE";
            } catch (Throwable ignored) {}

            Chat.mh(sender,
                "Refill slot: " + EnumChatFormatting.WHITE + MiningHelperMod.CONFIG.autoHeatRefillSlot
                    + EnumChatFormatting.GRAY + " | Limit: " + EnumChatFormatting.WHITE + MiningHelperMod.CONFIG.autoHeatLimit
                    + EnumChatFormatting.GRAY + " | Key: " + EnumChatFormatting.WHITE + keyName
                    + EnumChatFormatting.GRAY + " | AutoHeat: " + (MiningHelperMod.CONFIG.autoHeatEnabled ? (EnumChatFormatting.GREEN + "ON") : (EnumChatFormatting.RED + "OFF"))
                    + EnumChatFormatting.GRAY + " | AutoBuy: " + (MiningHelperMod.CONFIG.autoHeatAutoBuy ? (EnumChatFormatting.GREEN + "ON") : (EnumChatFormatting.RED + "OFF"))
            );
            return;
        }

        if ("setrefill".equalsIgnoreCase(args[0])) {
            if (args.length < 2) {
                Chat.mhUsage(sender, "/mh setrefill <1-9>");
                return;
            }
            try {
                int slot = Integer.parseInt(args[1]);
                // Out-of-range numbers are clamped rather than rejected: 0 stores 1 and 12 stores
                // 9. Only text that doesn't parse reaches the catch and shows usage.
                if (slot < 1) slot = 1;
                if (slot > 9) slot = 9;
                MiningHelperMod.CONFIG.autoHeatRefillSlot = slot;
                MiningHelperMod.CONFIG.save();
                Chat.mh(sender, "Refill slot set to " + EnumChatFormatting.WHITE + slot + EnumChatFormatting.GRAY + " (AutoBuy swaps into that slot)");
            } catch (Exception e) {
                Chat.mhUsage(sender, "/mh setrefill <1-9>");
            }
            return;
        }

        // setlimit is accepted as a second name for the same setting.
        if ("setheat".equalsIgnoreCase(args[0]) || "setlimit".equalsIgnoreCase(args[0])) {
            if (args.length < 2) {
                Chat.mhUsage(sender, "/mh setheat <0-100>");
                return;
            }
            try {
                int limit = Integer.parseInt(args[1]);
                // Clamped to 0..100, so -5 stores 0 and 150 stores 100.
                if (limit < 0) limit = 0;
                if (limit > 100) limit = 100;
                MiningHelperMod.CONFIG.autoHeatLimit = limit;
                MiningHelperMod.CONFIG.save();
                Chat.mh(sender, "AutoHeat limit set to " + EnumChatFormatting.WHITE + limit);
            } catch (Exception e) {
                Chat.mhUsage(sender, "/mh setheat <0-100>");
            }
            return;
        }

        if ("setkey".equalsIgnoreCase(args[0])) {
            if (args.length < 2) {
                Chat.mhUsage(sender, "/mh setkey <KEY|NONE>");
                return;
            }
            // Upper-casing lets "lshift" match the key name LSHIFT and "none" match NONE.
            String name = args[1].toUpperCase();
            int code = 0;
            // Accept NONE/OFF/0
            if ("NONE".equals(name) || "OFF".equals(name) || "0".equals(name)) {
                code = 0;
            } else {
                // Use LWJGL key index from name
                code = Keyboard.getKeyIndex(name);
                // An unknown name gives 0 from getKeyIndex, so it is rejected here instead of
                // clearing the key; nothing is saved on this path.
                if (code <= 0) {
                    Chat.mh(sender, EnumChatFormatting.RED + "Unknown key: " + EnumChatFormatting.WHITE + args[1] + EnumChatFormatting.GRAY
                            + " (examples: R, G, X, LSHIFT, RSHIFT, Z, C...)");
                    return;
                }
            }
            MiningHelperMod.CONFIG.autoHeatNotifyKey = code;
            MiningHelperMod.CONFIG.save();
            // The reply reads the name back from the stored code, so typing "lshift" echoes
            // LSHIFT.
            Chat.mh(sender, "AutoHeat key set to " + EnumChatFormatting.WHITE + (code == 0 ? "NONE" : Keyboard.getKeyName(code)));
            return;
        }

        // Unknown subcommands get the full usage string.
        Chat.mhUsage(sender, func_71518_a(sender));
    }

    @Override
    public int func_82362_a()
    {
        return 0;
    }
}
