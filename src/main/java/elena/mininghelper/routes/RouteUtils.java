/*
 * Turns a route's offsets into absolute waypoints around a base, wraps them with the route name,
 * the lower-cased client name and an optional checksum in one JSON object, and puts the text on
 * the clipboard with a chat confirmation. generateRouteForClient takes field_71439_g's block
 * position as the base and hands off to generateRouteForClientAt, which also accepts an explicit
 * base.
 */
package elena.mininghelper.routes;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import elena.mininghelper.util.Chat;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;

/**
 * Builds a route from a base and its offsets as JSON for one of the supported clients and copies
 * it to the clipboard.
 */
public class RouteUtils {

    /**
     * Matched against the lower-cased input, so a client name in any case is accepted and written
     * in lower case.
     */
    private static final List<String> CLIENTS = Arrays.asList("polar", "nebula", "polinex", "melody");
    private static final Gson GSON = new Gson();

    /** The base is the player's block position. */
    public static void generateRouteForClient(String name, BlockPos[] offsets, String client, String checksum) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        generateRouteForClientAt(name, offsets, client, checksum, new BlockPos(mc.field_71439_g));
    }

    /** checksum is optional: null leaves it out of the JSON. */
    public static void generateRouteForClientAt(String name, BlockPos[] offsets, String client, String checksum, BlockPos base) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        String c = client.toLowerCase();
        // An unknown client stops before anything is built or copied; only a chat line results.
        if (!CLIENTS.contains(c)) {
            Chat.autoroutes(mc.field_71439_g, EnumChatFormatting.RED + "Unknown client: " + EnumChatFormatting.WHITE + client
                    + EnumChatFormatting.GRAY + " (use polar, nebula, polinex or melody)");
            return;
        }

        // Resulting shape: {"name": ..., "client": ..., "checksum": ..., "waypoints": [{"x": ...,
        // "y": ..., "z": ...}, ...]}, with the waypoints in offset order.
        JsonObject route = new JsonObject();
        route.addProperty("name", name);
        route.addProperty("client", c);
        if (checksum != null) route.addProperty("checksum", checksum);
        JsonArray waypoints = new JsonArray();
        for (BlockPos offset : offsets) {
            // Worked example: base 100, 70, 200 with offset 4, 2, 6 gives a waypoint at 104, 72,
            // 206.
            BlockPos p = base.func_177971_a(offset);
            JsonObject w = new JsonObject();
            w.addProperty("x", p.func_177958_n());
            w.addProperty("y", p.func_177956_o());
            w.addProperty("z", p.func_177952_p());
            waypoints.add(w);
        }
        route.add("waypoints", waypoints);

        GuiScreen.func_146275_d(GSON.toJson(route));
        // The count is offsets.length, for example 4 for RouteOffsets.MANSION.
        Chat.autoroutes(mc.field_71439_g, EnumChatFormatting.GREEN + "Copied " + offsets.length + " " + name
                + " waypoints for " + c + " to the clipboard.");
    }
}
