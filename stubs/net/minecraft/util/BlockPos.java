// Stand-in of the game's BlockPos.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this((int) Math.floor(entity.field_70165_t), (int) Math.floor(entity.field_70163_u), (int) Math.floor(entity.field_70161_v));
    }

    public BlockPos func_177971_a(Vec3i v) {
        return new BlockPos(func_177958_n() + v.func_177958_n(), func_177956_o() + v.func_177956_o(), func_177952_p() + v.func_177952_p());
    }
}
