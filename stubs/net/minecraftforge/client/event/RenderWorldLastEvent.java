// Stand-in of Forge's RenderWorldLastEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        // Forge's constructor also takes a render context.
        this.partialTicks = partialTicks;
    }
}
