// Stand-in of the game's EntityPlayerSP: the local player. Chat it receives and sends is printed.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {

    public EntityPlayerSP(World world) {
        super(world, new GameProfile("Player"));
    }

    /** closeScreen */
    public void func_71053_j() {
        Minecraft.func_71410_x().field_71462_r = null;
    }

    /** sendChatMessage: goes to the server. */
    public void func_71165_d(String message) {
        Main.out.println("[server] " + message);
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        // Printed without formatting codes, one [chat] line per newline; the game shows the
        // message in its chat window.
        for (String line : EnumChatFormatting.func_110646_a(component.func_150260_c()).split("\n", -1)) {
            Main.out.println("[chat] " + line);
        }
    }
}
