// Stand-in of the game's Tessellator (renderer stand-in): a draw prints its mode, vertices,
// colour and line width.
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.client.main.Main;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer renderer = new WorldRenderer();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public WorldRenderer func_178180_c() {
        return renderer;
    }

    public void func_78381_a() {
        List<double[]> v = renderer.vertices;
        float[] c = GlStateManager.colour;
        String mode = renderer.mode == GL11.GL_LINES ? "LINES" : renderer.mode == GL11.GL_LINE_STRIP ? "LINE_STRIP" : "mode " + renderer.mode;
        String line = "[draw] " + mode + ", " + v.size() + " vertices, colour " + c[0] + " " + c[1] + " " + c[2] + " " + c[3]
                + ", width " + GL11.lineWidth;
        // Only the first and last vertices are printed, however many there are; the game draws
        // them all.
        if (!v.isEmpty()) line += ": " + vertex(v.get(0)) + " " + vertex(v.get(v.size() - 1));
        Main.out.println(line);
        v.clear();
    }

    private static String vertex(double[] p) {
        return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", p[0], p[1], p[2]);
    }
}
