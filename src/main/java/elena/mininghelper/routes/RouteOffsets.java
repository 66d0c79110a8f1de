/*
 * Holds one fixed array of waypoint offsets per route, each starting at 0, 0, 0, so the first
 * waypoint is the base itself. RouteUtils applies each entry to a base in array order, so array
 * order is the order of the exported waypoints.
 */
package elena.mininghelper.routes;

import net.minecraft.util.BlockPos;

/**
 * Waypoint offsets of each grotto route, relative to the route's base.
 *
 * PLACEHOLDERS: the sources don't hold the real waypoints, so each route here is a short stand-in
 * route until the real offsets are filled in.
 */
public class RouteOffsets {

    public static final BlockPos[] MANSION = {
            new BlockPos(0, 0, 0), new BlockPos(4, 2, 0), new BlockPos(4, 2, 6), new BlockPos(0, 4, 6)
    };

    /**
     * Same points as MANSION without the 4, 2, 0 step.
     */
    public static final BlockPos[] OPTIMISED_MANSION = {
            new BlockPos(0, 0, 0), new BlockPos(4, 2, 6), new BlockPos(0, 4, 6)
    };

    public static final BlockPos[] PALACE = {
            new BlockPos(0, 0, 0), new BlockPos(-5, 1, 3), new BlockPos(-5, 3, 9)
    };

    public static final BlockPos[] OVERGROWN = {
            new BlockPos(0, 0, 0), new BlockPos(3, -2, 4), new BlockPos(7, -2, 4)
    };

    public static final BlockPos[] WATERFALL = {
            new BlockPos(0, 0, 0), new BlockPos(0, -4, 5), new BlockPos(2, -8, 8)
    };

    public static final BlockPos[] SHRINE = {
            new BlockPos(0, 0, 0), new BlockPos(2, 1, -3), new BlockPos(5, 1, -3)
    };
}
