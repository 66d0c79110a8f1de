// Stand-in launcher: plays the game's and Forge's part for one mod (../shared/HOST.md). It loads the
// mod as Forge does, in a class loader of its own, calls its @Mod.EventHandler methods with an
// FMLInitializationEvent, then reads one action a line and prints what the player would see.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class Main {
    /** Where everything the host shows goes. */
    public static PrintStream out = System.out;

    /** Milliseconds a client tick takes: quicker than the game's 50, with time for its threads. */
    private static final int TICK_MILLIS = 5;

    private static int windowId = 0;

    public static void main(String[] args) throws Exception {
        run(args[0], new File("."), new BufferedReader(new InputStreamReader(System.in, "UTF-8")), System.out);
    }

    /**
     * Unlike the game's Main, which reads launch options and opens the game, this resets the
     * output, window ids, event bus and command handler on every call. A second run in the same
     * JVM therefore starts with none of the first run's handlers or commands.
     */
    public static void run(String modClass, File gameDir, BufferedReader in, PrintStream printTo) throws Exception {
        out = printTo;
        windowId = 0;
        Minecraft mc = new Minecraft(gameDir);
        MinecraftForge.EVENT_BUS = new EventBus();
        ClientCommandHandler.instance = new ClientCommandHandler();
        loadMod(modClass);

        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            act(mc, line);
        }
        out.flush();
    }

    /** Each launch loads the mod's classes anew, as Forge's class loader does, so no state carries over. */
    private static void loadMod(String name) throws Exception {
        ClassLoader parent = Main.class.getClassLoader();
        URL where = Class.forName(name, false, parent).getProtectionDomain().getCodeSource().getLocation();
        final String prefix = name.substring(0, name.indexOf('.') + 1);
        ClassLoader loader = new URLClassLoader(new URL[]{where}, parent) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (!n.startsWith(prefix)) return super.loadClass(n, resolve);
                synchronized (getClassLoadingLock(n)) {
                    Class<?> c = findLoadedClass(n);
                    return c != null ? c : findClass(n);
                }
            }
        };
        Class<?> c = loader.loadClass(name);
        if (!c.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(name + " is not a @Mod");
        Object mod = c.newInstance();
        for (Method m : c.getMethods()) {
            // Only handlers for FMLInitializationEvent are called; Forge also sends pre-init and
            // post-init events, which no handler receives here.
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == FMLInitializationEvent.class) {
                m.invoke(mod, new FMLInitializationEvent());
            }
        }
    }

    private static void act(Minecraft mc, String line) throws InterruptedException {
        String[] w = line.split(" ");
        String rest = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
        if ("world".equals(w[0])) {
            mc.func_71403_a(new WorldClient());
            return;
        }
        if ("tick".equals(w[0])) {
            int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
            for (int i = 0; i < n; i++) {
                mc.func_71407_l();
                Thread.sleep(TICK_MILLIS);
            }
            return;
        }
        if (mc.field_71439_g == null) {
            out.println("[host] no world yet: " + line);
            return;
        }
        if ("pos".equals(w[0])) {
            mc.field_71439_g.func_70107_b(d(w[1]), d(w[2]), d(w[3]));
        } else if ("player".equals(w[0]) || "tab".equals(w[0])) {
            GameProfile profile = new GameProfile(w[1]);
            mc.func_147114_u().field_147310_i.put(w[1], new NetworkPlayerInfo(profile));
            if ("tab".equals(w[0])) return;
            EntityPlayer p = mc.field_71441_e.func_72924_a(w[1]);
            if (p == null) {
                p = new EntityPlayer(mc.field_71441_e, profile);
                p.func_70107_b(d(w[2]), d(w[3]), d(w[4]));
                mc.field_71441_e.func_72838_d(p);
            }
            p.func_70107_b(d(w[2]), d(w[3]), d(w[4]));
        } else if ("leave".equals(w[0])) {
            mc.func_147114_u().field_147310_i.remove(w[1]);
            EntityPlayer p = mc.field_71441_e.func_72924_a(w[1]);
            if (p != null) mc.field_71441_e.func_72900_e(p);
        } else if ("block".equals(w[0])) {
            String[] idMeta = w[4].split(":");
            Block block = Block.func_149729_e(Integer.parseInt(idMeta[0]));
            int meta = idMeta.length > 1 ? Integer.parseInt(idMeta[1]) : 0;
            mc.field_71441_e.func_175656_a(pos(w, 1), block.func_176203_a(meta));
        } else if ("look".equals(w[0])) {
            mc.field_71476_x = "none".equals(w[1])
                    ? new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, null)
                    : new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK, pos(w, 1));
        } else if ("sidebar".equals(w[0])) {
            if (rest.isEmpty()) mc.field_71441_e.func_96441_U().clearSidebar();
            else mc.field_71441_e.func_96441_U().addSidebarLine(rest);
        } else if ("hotbar".equals(w[0])) {
            String name = w.length > 2 ? rest.substring(rest.indexOf(' ') + 1) : null;
            mc.field_71439_g.field_71071_by.func_70299_a(Integer.parseInt(w[1]) - 1, stack(name));
        } else if ("chest".equals(w[0])) {
            mc.field_71462_r = new GuiChest(new ContainerChest(++windowId, mc.field_71439_g.field_71071_by, new InventoryBasic(54)));
        } else if ("slot".equals(w[0])) {
            if (!(mc.field_71462_r instanceof GuiChest)) return;
            ((GuiChest) mc.field_71462_r).field_147002_h.field_75151_b.get(Integer.parseInt(w[1]))
                    .func_75215_d(stack(rest.substring(rest.indexOf(' ') + 1)));
        } else if ("close".equals(w[0])) {
            mc.field_71462_r = null;
        } else if ("frame".equals(w[0])) {
            float partial = w.length > 1 ? Float.parseFloat(w[1]) : 1.0F;
            EntityPlayer p = mc.field_71439_g;
            mc.func_175598_ae().field_78730_l = p.field_70142_S + (p.field_70165_t - p.field_70142_S) * partial;
            mc.func_175598_ae().field_78731_m = p.field_70137_T + (p.field_70163_u - p.field_70137_T) * partial;
            mc.func_175598_ae().field_78728_n = p.field_70136_U + (p.field_70161_v - p.field_70136_U) * partial;
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partial));
        } else if (ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0) {
            mc.field_71439_g.func_71165_d(line);
        }
    }

    private static ItemStack stack(String name) {
        if (name == null) return null;
        return new ItemStack("Glass Bottle".equals(name) ? Items.field_151069_bo : new Item(), name);
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static BlockPos pos(String[] w, int i) {
        return new BlockPos(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }
}
