// Stand-in of the game's Block: blocks by numeric id, with the names of the few the mod meets.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.state.IBlockState;

public class Block {
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
    private static final Map<Integer, Block> BLOCKS = new ConcurrentHashMap<Integer, Block>();

    static {
        NAMES.put(0, "Air");
        NAMES.put(1, "Stone");
        NAMES.put(41, "Block of Gold");
        NAMES.put(95, "Stained Glass");
        NAMES.put(160, "Stained Glass Pane");
    }

    private final int id;

    private Block(int id) {
        this.id = id;
    }

    /** getBlockById */
    public static Block func_149729_e(int id) {
        // Any id gets a block of its own here, made on first use; the game's registry gives air
        // for an unknown id.
        Block block = BLOCKS.get(id);
        if (block == null) {
            block = new Block(id);
            BLOCKS.put(id, block);
        }
        return block;
    }

    public static int func_149682_b(Block block) {
        return block.id;
    }

    public String func_149732_F() {
        String name = NAMES.get(id);
        return name != null ? name : "Block " + id;
    }

    public int func_176201_c(IBlockState state) {
        return ((State) state).meta;
    }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) {
        return new State(this, meta);
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final int meta;

        State(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        public Block func_177230_c() {
            return block;
        }
    }
}
