// Stand-in of the game's Item.
package net.minecraft.item;

public class Item {
}
