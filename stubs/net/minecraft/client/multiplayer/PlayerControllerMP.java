// Stand-in of the game's PlayerControllerMP: item use and window clicks, printed as sent.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerControllerMP {
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    /** syncCurrentPlayItem: tells the server the selected slot; there is no server here. */
    public void func_78765_e() {
    }

    /** sendUseItem: a Water Bottle is drunk over 32 ticks; nothing else here is usable. */
    public boolean func_78769_a(EntityPlayer player, World world, ItemStack stack) {
        if (!"Water Bottle".equals(stack.func_82833_r())) return false;
        player.func_71008_a(stack, 32);
        return true;
    }

    /** windowClick: mode 2 swaps the slot's stack with the hotbar slot named by the button. */
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        Main.out.println("[click] window " + windowId + " slot " + slotId + " button " + button + " mode " + mode);
        if (!(mc.field_71462_r instanceof GuiChest)) return null;
        Container container = ((GuiChest) mc.field_71462_r).field_147002_h;
        if (container.field_75152_c != windowId) return null;
        Slot slot = container.field_75151_b.get(slotId);
        ItemStack clicked = slot.func_75211_c();
        // Only mode 2 moves stacks here; other modes, such as the game's pickup (0) and
        // shift-click (1), just print the click and return the slot's stack.
        if (mode == 2) {
            slot.func_75215_d(player.field_71071_by.func_70301_a(button));
            player.field_71071_by.func_70299_a(button, clicked);
        }
        return clicked;
    }
}
