// Stand-in of the game's EntityPlayer: inventory and item use (a drink lasts 32 ticks).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    private final GameProfile profile;
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World world, GameProfile profile) {
        // The world argument is ignored here.
        this.profile = profile;
    }

    public String func_70005_c_() {
        return profile.getName();
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70301_a(field_71071_by.field_70461_c);
    }

    public boolean func_71039_bw() {
        return itemInUse != null;
    }

    /** setItemInUse */
    public void func_71008_a(ItemStack stack, int duration) {
        itemInUse = stack;
        itemInUseCount = duration;
        Main.out.println("[use] " + stack.func_82833_r());
    }

    /** onUpdate: a drink finishes after its duration while the use key is down. */
    public void func_70071_h_(boolean useKeyDown) {
        if (itemInUse == null) return;
        if (!useKeyDown || func_70694_bm() != itemInUse) {
            itemInUse = null;
        } else if (--itemInUseCount <= 0) {
            itemInUse = null;
            // Always a glass bottle, whatever the item; the game's takes the result from the
            // item's finished use.
            field_71071_by.func_70299_a(field_71071_by.field_70461_c, new ItemStack(Items.field_151069_bo, "Glass Bottle"));
        }
    }

    /** dropOneItem: the selected hotbar stack. */
    public void func_71040_bB(boolean dropAll) {
        ItemStack held = func_70694_bm();
        if (held == null) return;
        // Empties the whole slot and spawns nothing, whatever dropAll is; the game's drops one
        // item unless dropAll.
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
        Main.out.println("[drop] " + held.func_82833_r());
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }
}
