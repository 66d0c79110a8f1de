/*
 * Prints the name, id:meta and coordinates of the block that LookedAtBlockUtils reports, or a red
 * notice when it returns null; any arguments are ignored.
 */
package elena.mininghelper.command;

import elena.mininghelper.util.Chat;
import elena.mininghelper.util.LookedAtBlockUtils;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumChatFormatting;

public class CommandBlockLookingAt extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "blocklookingat";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/blocklookingat";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        LookedAtBlockUtils.LookedAtBlockInfo info = LookedAtBlockUtils.getLookedAtBlockInfo();
        // Null is the only failure this code checks; the fields of a non-null info are printed as
        // they are, without further validation.
        if (info == null) {
            Chat.mh(sender, EnumChatFormatting.RED + "No block info.");
            return;
        }
        Chat.mh(sender,
                "Block: " + EnumChatFormatting.WHITE + info.name + EnumChatFormatting.GRAY
                        + " (" + info.id + ":" + info.meta + ") @ "
                        + EnumChatFormatting.WHITE + info.x + ", " + info.y + ", " + info.z);
    }

    @Override
    public int func_82362_a()
    {
        return 0;
    }
}
