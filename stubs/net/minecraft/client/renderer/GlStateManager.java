// Stand-in of the game's GlStateManager (renderer stand-in): only the colour is kept, for the
// draw lines the Tessellator prints; the other state changes draw nothing here.
package net.minecraft.client.renderer;

public class GlStateManager {
    static float[] colour = {1, 1, 1, 1};

    public static void func_179094_E() { }
    public static void func_179121_F() { }
    public static void func_179090_x() { }
    public static void func_179098_w() { }
    public static void func_179097_i() { }
    public static void func_179126_j() { }
    public static void func_179140_f() { }
    public static void func_179147_l() { }
    public static void func_179084_k() { }
    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { }

    public static void func_179131_c(float r, float g, float b, float a) {
        colour = new float[]{r, g, b, a};
    }
}
