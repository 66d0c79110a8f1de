// Stand-in of the game's InventoryPlayer: 36 slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    private final ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;

    public ItemStack func_70301_a(int index) {
        // There are no armor slots, so indices from 36 throw, unlike the game's.
        return field_70462_a[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a[index] = stack;
    }
}
