// Stand-in of the game's IChatComponent.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();
}
