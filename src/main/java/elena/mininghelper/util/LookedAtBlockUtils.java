/*
 * Reads field_71476_x and, when it hits a block, builds an immutable LookedAtBlockInfo from the
 * block at that position in field_71441_e: its display name, numeric id, meta and coordinates.
 */
package elena.mininghelper.util;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;

/**
 * Reads the block under the crosshair.
 */
public class LookedAtBlockUtils {

    public static class LookedAtBlockInfo {
        public final String name;
        public final int id, meta, x, y, z;

        public LookedAtBlockInfo(String name, int id, int meta, int x, int y, int z) {
            this.name = name;
            this.id = id;
            this.meta = meta;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Null unless the crosshair is on a block.
     */
    public static LookedAtBlockInfo getLookedAtBlockInfo() {
        Minecraft mc = Minecraft.func_71410_x();
        MovingObjectPosition mop = mc.field_71476_x;
        // field_71441_e is checked too, since the block state is read from it.
        if (mc.field_71441_e == null || mop == null) return null;
        if (mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return null;

        BlockPos p = mop.func_178782_a();
        // The block and meta come from the world's current state at that position; the tests show
        // 95:2 named Stained Glass and plain stone as 1:0.
        IBlockState state = mc.field_71441_e.func_180495_p(p);
        Block block = state.func_177230_c();
        return new LookedAtBlockInfo(block.func_149732_F(), Block.func_149682_b(block), block.func_176201_c(state),
                p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }
}
