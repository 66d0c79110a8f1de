/*
 * Handles a client command that parses a block id, an optional meta after a colon and an optional
 * radius, then runs one GrottoScanTask synchronously around the block position built from
 * field_71439_g. It reports the hit count and the closest hit through Chat.mh, and a bad or
 * missing argument prints the usage string from func_71518_a instead.
 */
package elena.mininghelper.command;

import elena.mininghelper.grotto.GrottoScanTask;
import elena.mininghelper.util.Chat;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;

/**
 * Scans the loaded world around the player for one block id, with an optional meta, and says how
 * many it found and where the nearest is.
 */
public class CommandScanBlocks extends CommandBase
{
    /**
     * Used when no second argument is given; the tests show /scanblocks 95 reporting "within 16
     * blocks".
     */
    private static final int DEFAULT_RADIUS = 16;

    @Override
    public String func_71517_b()
    {
        return "scanblocks";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/scanblocks <id[:meta]> [radius]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        Minecraft mc = Minecraft.func_71410_x();
        // Nothing is sent when either is null, since the scan needs field_71441_e and the centre
        // and distances come from field_71439_g.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // meta stays -1 when there is no :meta part; the test's /scanblocks 95 counts both 95:2
        // and 95:3, so -1 matches any meta.
        int id, meta = -1, radius = DEFAULT_RADIUS;
        // An empty args array and a non-number id, meta or radius all land in the catch; for
        // example /scanblocks glass prints the usage line.
        try {
            String[] idMeta = args[0].split(":");
            id = Integer.parseInt(idMeta[0]);
            if (idMeta.length > 1) meta = Integer.parseInt(idMeta[1]);
            if (args.length > 1) radius = Integer.parseInt(args[1]);
        } catch (Exception e) {
            Chat.mhUsage(sender, func_71518_a(sender));
            return;
        }

        GrottoScanTask task = new GrottoScanTask(mc.field_71441_e, new BlockPos(mc.field_71439_g), radius, meta, id);
        // run() is called directly, so the scan has finished before the reply is built.
        task.run();

        String what = id + (meta < 0 ? "" : ":" + meta);
        // Worked example from the tests: with field_71439_g at 0, 64, 0 and 95 blocks at 1, 64, 1
        // and 3, 64, 4, the nearest is 1, 64, 1.
        BlockPos nearest = GrottoScanTask.nearest(task.found, mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
        if (nearest == null) {
            Chat.mh(sender, "No " + EnumChatFormatting.WHITE + what + EnumChatFormatting.GRAY + " within " + radius + " blocks.");
            return;
        }
        Chat.mh(sender, "Found " + EnumChatFormatting.WHITE + task.found.size() + EnumChatFormatting.GRAY + " of " + what
                + " within " + radius + " blocks. Nearest: " + EnumChatFormatting.WHITE
                + nearest.func_177958_n() + ", " + nearest.func_177956_o() + ", " + nearest.func_177952_p());
    }

    @Override
    public int func_82362_a()
    {
        return 0;
    }
}
