// Stand-in of the game's Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;

    protected void func_75146_a(Slot slot) {
        // Returns nothing, unlike the game's, which returns the added slot.
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
    }
}
