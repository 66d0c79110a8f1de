// Stand-in of the game's GuiScreen.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;

public class GuiScreen {
    /** setClipboardString */
    public static void func_146275_d(String text) {
        // Printed here; the system clipboard is never set.
        Main.out.println("[clipboard] " + text);
    }
}
