// Stand-in of the game's Entity: position, last tick's position and a bounding box.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IChatComponent;

public abstract class Entity implements ICommandSender {
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean field_70128_L;

    /** Moves the entity; the old position becomes the previous tick's. */
    public void func_70107_b(double x, double y, double z) {
        // Unlike the game's, which leaves the previous-tick fields to the tick update, this also
        // shifts them here.
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** A player-sized box: 0.6 wide, 1.8 high. */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70165_t - 0.3, field_70163_u, field_70161_v - 0.3,
                field_70165_t + 0.3, field_70163_u + 1.8, field_70161_v + 0.3);
    }

    public abstract float func_70047_e();

    public void func_145747_a(IChatComponent component) { }
}
