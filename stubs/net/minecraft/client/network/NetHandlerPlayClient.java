// Stand-in of the game's NetHandlerPlayClient: the tab list.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetHandlerPlayClient {
    /** playerInfoMap, by name. */
    public final Map<String, NetworkPlayerInfo> field_147310_i = new LinkedHashMap<String, NetworkPlayerInfo>();

    /**
     * Keeps join order; the game's map is a HashMap by UUID.
     */
    public Collection<NetworkPlayerInfo> func_175106_d() {
        return field_147310_i.values();
    }
}
