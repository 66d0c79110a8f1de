package elena.mininghelper.grotto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Implements Runnable, so an instance can be handed to a Thread or an executor.
 * It scans the cube of the given radius around a centre for blocks with one of the ids, and the
 * given meta (any meta when it is below 0). Read found only after run() has returned.
 */
public class GrottoScanTask implements Runnable {

	private final World world;
	private final BlockPos centre;
	private final int radius;
	private final int meta;
	private final int[] ids;

	public final List<BlockPos> found = new ArrayList<BlockPos>();

	public GrottoScanTask(World world, BlockPos centre, int radius, int meta, int... ids) {
		this.world = world;
		this.centre = centre;
		this.radius = radius;
		this.meta = meta;
		this.ids = ids;
	}

	@Override
	public void run() {
		int minY = Math.max(0, centre.func_177956_o() - radius);
		int maxY = Math.min(255, centre.func_177956_o() + radius);
		for (int x = centre.func_177958_n() - radius; x <= centre.func_177958_n() + radius; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = centre.func_177952_p() - radius; z <= centre.func_177952_p() + radius; z++) {
					BlockPos p = new BlockPos(x, y, z);
					IBlockState state = world.func_180495_p(p);
					Block block = state.func_177230_c();
					if (matches(Block.func_149682_b(block)) && (meta < 0 || block.func_176201_c(state) == meta)) found.add(p);
				}
			}
		}
	}

	private boolean matches(int id) {
		for (int want : ids) if (want == id) return true;
		return false;
	}

	/** The position nearest to the point, or null when there is none. */
	public static BlockPos nearest(Collection<BlockPos> positions, double x, double y, double z) {
		BlockPos best = null;
		for (BlockPos p : positions) {
			if (best == null || p.func_177954_c(x, y, z) < best.func_177954_c(x, y, z)) best = p;
		}
		return best;
	}
}
