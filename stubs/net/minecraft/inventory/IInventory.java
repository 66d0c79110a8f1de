// Stand-in of the game's IInventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);
}
