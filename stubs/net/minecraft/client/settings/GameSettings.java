// Stand-in of the game's GameSettings: the use and drop keys at their default codes.
package net.minecraft.client.settings;

public class GameSettings {
    /** keyBindUseItem: the right mouse button. */
    public KeyBinding field_74313_G = new KeyBinding(-99);
    /** keyBindDrop: Q. */
    public KeyBinding field_74316_C = new KeyBinding(16);
}
