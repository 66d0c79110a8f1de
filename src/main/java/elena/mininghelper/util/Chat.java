/*
 * Sends client chat lines through ICommandSender.func_145747_a, putting a coloured tag for each
 * feature in front. The MH, Grotto and AutoRoutes prefixes end in gray, so the text is gray unless
 * it sets its own colour, and the usage helpers put red before "Usage: ".
 */
package elena.mininghelper.util;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Chat lines for the mod's features. Each feature puts its own prefix before the text.
 */
public class Chat {

    private static final String MH_PREFIX = EnumChatFormatting.AQUA + "[MH] " + EnumChatFormatting.GRAY;
    private static final String GROTTO_PREFIX = EnumChatFormatting.LIGHT_PURPLE + "[Grotto] " + EnumChatFormatting.GRAY;
    private static final String AUTOROUTES_PREFIX = EnumChatFormatting.GOLD + "[AutoRoutes] " + EnumChatFormatting.GRAY;
    /**
     * Public and without a trailing colour; playerDetector appends RESET so its text starts from
     * default formatting.
     */
    public static final String PLAYER_DETECTOR_PREFIX = EnumChatFormatting.DARK_PURPLE + "[PlayerDetector] ";

    public static void send(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(text));
    }

    public static void mh(ICommandSender sender, String text) {
        send(sender, MH_PREFIX + text);
    }

    public static void grotto(ICommandSender sender, String text) {
        send(sender, GROTTO_PREFIX + text);
    }

    public static void autoroutes(ICommandSender sender, String text) {
        send(sender, AUTOROUTES_PREFIX + text);
    }

    public static void playerDetector(ICommandSender sender, String text) {
        send(sender, PLAYER_DETECTOR_PREFIX + EnumChatFormatting.RESET + text);
    }

    public static void mhUsage(ICommandSender sender, String usage) {
        // Gives, for example, "[MH] Usage: /scanblocks <id[:meta]> [radius]", the line the
        // scanblocks test looks for.
        mh(sender, EnumChatFormatting.RED + "Usage: " + usage);
    }

    public static void autoroutesUsage(ICommandSender sender, String usage) {
        autoroutes(sender, EnumChatFormatting.RED + "Usage: " + usage);
    }
}
