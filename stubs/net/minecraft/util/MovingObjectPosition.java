// Stand-in of the game's MovingObjectPosition: what the crosshair is on.
package net.minecraft.util;

public class MovingObjectPosition {
    /**
     * Lacks the game's ENTITY type.
     */
    public enum MovingObjectType { MISS, BLOCK }

    public MovingObjectType field_72313_a;
    private final BlockPos blockPos;

    public MovingObjectPosition(MovingObjectType type, BlockPos blockPos) {
        this.field_72313_a = type;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
