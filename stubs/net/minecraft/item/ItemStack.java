// Stand-in of the game's ItemStack: an item with a display name.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    private final String displayName;

    public ItemStack(Item item, String displayName) {
        // The display name is fixed here; the game's comes from the item or a custom name.
        this.item = item;
        this.displayName = displayName;
    }

    public String func_82833_r() {
        return displayName;
    }

    public Item func_77973_b() {
        return item;
    }
}
