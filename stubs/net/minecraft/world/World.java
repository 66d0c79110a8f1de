// Stand-in of the game's World: blocks by position (air where none was set), players by name and
// the scoreboard. Blocks may be read from a scan thread.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.BlockPos;

public class World {
    private final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<BlockPos, IBlockState>();
    private final Map<String, EntityPlayer> players = new ConcurrentHashMap<String, EntityPlayer>();
    private final Scoreboard scoreboard = new Scoreboard();

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Block.func_149729_e(0).func_176203_a(0);
    }

    /**
     * Always true, with no block updates; the game's returns false when the state stays the same.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (Block.func_149682_b(state.func_177230_c()) == 0) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public EntityPlayer func_72924_a(String name) {
        return players.get(name);
    }

    /** spawnEntityInWorld */
    public boolean func_72838_d(EntityPlayer player) {
        players.put(player.func_70005_c_(), player);
        return true;
    }

    /** removeEntity */
    public void func_72900_e(EntityPlayer player) {
        players.remove(player.func_70005_c_());
        player.field_70128_L = true;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }
}
