// Stand-in of the game's ContainerChest: the chest's slots, then the player's 27 and 9.
package net.minecraft.inventory;

public class ContainerChest extends Container {

    public ContainerChest(int windowId, IInventory playerInventory, InventoryBasic chest) {
        // Takes a window id, where the game's takes the player instead.
        field_75152_c = windowId;
        for (int i = 0; i < chest.func_70302_i_(); i++) func_75146_a(new Slot(chest, i));
        for (int i = 9; i < 36; i++) func_75146_a(new Slot(playerInventory, i));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(playerInventory, i));
    }
}
