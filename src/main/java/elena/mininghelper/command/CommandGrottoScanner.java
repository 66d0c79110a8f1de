/*
 * Turns GrottoScanner on or off from chat for player senders and ignores any arguments.
 */
package elena.mininghelper.command;

import elena.mininghelper.grotto.GrottoScanner;
import elena.mininghelper.util.Chat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;

public class CommandGrottoScanner extends CommandBase {

    @Override
    public String func_71517_b() {
        return "grotto";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/grotto - toggle grotto scanner";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Senders that are not players, such as the server console, get a red notice and the
        // scanner state is left unchanged.
        if (!(sender instanceof EntityPlayer)) {
            Chat.grotto(sender, EnumChatFormatting.RED + "Player-only command.");
            return;
        }
        GrottoScanner.toggle();
    }

    @Override
    public int func_82362_a() { return 0; }
}
