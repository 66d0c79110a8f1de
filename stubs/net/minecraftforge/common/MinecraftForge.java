// Stand-in of Forge's MinecraftForge: the event bus, new for each launch.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /**
     * Not final here, unlike Forge's.
     */
    public static EventBus EVENT_BUS = new EventBus();
}
