// Stand-in of the game's WorldRenderer: collects the vertices of one draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    int mode;
    final List<double[]> vertices = new ArrayList<double[]>();
    private double[] next;

    public void func_181668_a(int mode, VertexFormat format) {
        // A begin while drawing just restarts here; the game throws.
        this.mode = mode;
        vertices.clear();
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        next = new double[]{x, y, z};
        return this;
    }

    public void func_181675_d() {
        vertices.add(next);
    }
}
