// Stand-in of the game's InventoryBasic: a chest's slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] stacks;

    public InventoryBasic(int size) {
        // Takes only a size; the game's also takes a title and a custom-name flag.
        stacks = new ItemStack[size];
    }

    public ItemStack func_70301_a(int index) {
        return stacks[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
    }

    public int func_70302_i_() {
        return stacks.length;
    }
}
