// Stand-in of the game's RenderManager: the viewer's position.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public double field_78730_l, field_78731_m, field_78728_n;
}
