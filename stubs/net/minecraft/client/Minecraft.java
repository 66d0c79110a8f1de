// Stand-in of the game's Minecraft class: the client's state, and one client tick as the game runs
// it for the parts the mod uses. Not the game.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.util.concurrent.Executors;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
    private static Minecraft theMinecraft;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public final File field_71412_D;
    public GuiScreen field_71462_r;
    public PlayerControllerMP field_71442_b;
    public final GameSettings field_71474_y = new GameSettings();
    public boolean field_71415_G = true;
    public MovingObjectPosition field_71476_x;
    private NetHandlerPlayClient netHandler;
    private final RenderManager renderManager = new RenderManager();

    public Minecraft(File gameDir) {
        this.field_71412_D = gameDir;
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public NetHandlerPlayClient func_147114_u() {
        return netHandler;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** addScheduledTask: the launcher is the game thread, so the task runs at once. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        future.run();
        return future;
    }

    /** rightClickMouse: uses the held item. */
    private void func_147121_ag() {
        ItemStack held = field_71439_g.func_70694_bm();
        // A block or entity under the crosshair changes nothing here; the game's right click tries
        // them first and uses the held item only when they take no action.
        if (held != null) field_71442_b.func_78769_a(field_71439_g, field_71441_e, held);
    }

    /** Joins a new world: Forge posts WorldEvent.Load while the old player is still set. */
    public void func_71403_a(WorldClient world) {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        field_71441_e = world;
        netHandler = new NetHandlerPlayClient();
        field_71439_g = new EntityPlayerSP(world);
        field_71442_b = new PlayerControllerMP(this);
        field_71462_r = null;
        field_71476_x = null;
    }

    /** runTick: START, the use and drop keys, the player's item use, END. */
    public void func_71407_l() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71439_g != null && field_71462_r == null) {
            // Holding the use key gives no repeated uses here; the game right-clicks again every
            // few ticks while the key stays down.
            KeyBinding use = field_71474_y.field_74313_G;
            // Presses while an item is in use are taken and dropped, as the game does.
            while (use.func_151468_f()) if (!field_71439_g.func_71039_bw()) func_147121_ag();
            while (field_71474_y.field_74316_C.func_151468_f()) field_71439_g.func_71040_bB(true);
        }
        if (field_71439_g != null) field_71439_g.func_70071_h_(field_71474_y.field_74313_G.func_151470_d());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
