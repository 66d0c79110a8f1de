// Stand-in of the game's Items: the one item the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /** glass_bottle */
    public static final Item field_151069_bo = new Item();
}
