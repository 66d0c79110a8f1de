// Stand-in of the game's EnumChatFormatting: the codes the mod uses.
package net.minecraft.util;

import java.util.regex.Pattern;

/**
 * Only ten of the game's formatting codes are defined here; the game's enum also has the other
 * colours and the style codes.
 */
public enum EnumChatFormatting {
    DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), RESET('r');

    private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");
    private final String code;

    EnumChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    /** getTextWithoutFormattingCodes */
    public static String func_110646_a(String text) {
        return text == null ? null : CODES.matcher(text).replaceAll("");
    }

    @Override
    public String toString() {
        return code;
    }
}
