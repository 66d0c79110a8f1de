// Stand-in of the game's GuiChest.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public class GuiChest extends GuiScreen {
    public Container field_147002_h;

    /**
     * Takes the container itself; the game's GuiChest takes two inventories.
     */
    public GuiChest(Container container) {
        this.field_147002_h = container;
    }
}
