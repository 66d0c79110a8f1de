/*
 * Draws outlined boxes and single tracer lines during a render pass, either around an entity or at
 * a fixed point. Each method turns world coordinates into a frame relative to the three fields of
 * mc.func_175598_ae() by subtracting them. It then sets GlStateManager state and the colour r, g,
 * b, a, submits vertices through the shared Tessellator in one or more batches, and finishes with
 * its closing GlStateManager calls. The entity variants interpolate between the previous and
 * current position using partialTicks. The tracers start at x and z zero in that relative frame.
 */
package elena.mininghelper.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

import org.lwjgl.opengl.GL11;

/**
 * Helper-Methoden zum Zeichnen von Linien und Boxen (GL).
 */
public class RenderUtils {

    /**
     * Fetched once during static initialisation and shared by every method; field_71439_g on it is
     * still read afresh on each call.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Outlines the box from entity.func_174813_aQ() as twelve edges: a bottom and a top rectangle
     * as closed line strips, then four vertical edges joining their corners.
     */
    public static void drawBoxAroundEntity(Entity entity, float partialTicks, float r, float g, float b, float a) {
        // Interpolates from the previous to the current coordinate: a previous x of 10, a current
        // x of 12 and partialTicks 0.25 give 10.5, from which field_78730_l is subtracted; y and z
        // follow with their own fields.
        double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks - mc.func_175598_ae().field_78730_l;
        double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks - mc.func_175598_ae().field_78731_m;
        double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks - mc.func_175598_ae().field_78728_n;

        // Shifts the box by minus the current position, then by the relative interpolated point,
        // so it keeps its size but sits where the entity is drawn: a minX of 11.7 at current x 12
        // becomes -0.3, then x is added.
        AxisAlignedBB bb = entity.func_174813_aQ().func_72317_d(-entity.field_70165_t, -entity.field_70163_u, -entity.field_70161_v).func_72317_d(x, y, z);

        // Setup
        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();        // disable depth test
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        // The GL11 factors weight the line colour by its source alpha, so an a of 0.5 mixes half
        // the line colour with what is already on screen.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179131_c(r, g, b, a);

        // Set through GL11 directly; none of the closing calls below change it.
        GL11.glLineWidth(2.0F);

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        // Bottom rectangle
        wr.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        // Five vertices close the rectangle, because GL_LINE_STRIP joins each vertex to the next,
        // so the first corner is repeated last.
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        // Each batch is ended with tess.func_78381_a() before the next func_181668_a begins, since
        // each batch carries a single primitive mode.
        tess.func_78381_a();

        // Top rectangle
        wr.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        tess.func_78381_a();

        // Vertical lines
        wr.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
        // GL_LINES consumes vertices in pairs, so these eight vertices form four separate vertical
        // edges, one at each corner, from the bottom to the top face.
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();

        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c).func_181675_d();

        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f).func_181675_d();

        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        tess.func_78381_a();

        // Restore
        GlStateManager.func_179126_j();
        // These closing calls follow the last batch, so the whole outline is drawn under the setup
        // state.
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Draws one line from the relative origin, raised by mc.field_71439_g.func_70047_e(), to the
     * entity's interpolated position raised by entity.func_70047_e().
     */
    public static void drawTracerToEntity(Entity entity, float partialTicks, float r, float g, float b, float a) {
        // The start height is read from this field, so nothing is drawn while it is null.
        if (mc.field_71439_g == null) return;

        double ex = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks - mc.func_175598_ae().field_78730_l;
        double ey = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks - mc.func_175598_ae().field_78731_m + entity.func_70047_e();
        double ez = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks - mc.func_175598_ae().field_78728_n;

        double sx = 0.0D;
        // Only the start height comes from mc.field_71439_g; x and z stay at zero, so the line
        // always begins at the origin of the subtracted frame.
        double sy = mc.field_71439_g.func_70047_e();
        double sz = 0.0D;

        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179131_c(r, g, b, a);

        // Tracers use 1.5, thinner than the 2.0 used for boxes.
        GL11.glLineWidth(1.5F);

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        wr.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
        // Two vertices under GL_LINES make exactly one segment.
        wr.func_181662_b(sx, sy, sz).func_181675_d();
        wr.func_181662_b(ex, ey, ez).func_181675_d();
        tess.func_78381_a();

        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Draws a box of one unit on each side, with its bottom face centred on x and z at height y,
     * using the same edge layout as drawBoxAroundEntity without any interpolation.
     */
    public static void drawBoxAt(double x, double y, double z, float partialTicks, float r, float g, float b, float a) {
        // Simple block box (1x1x1) at given coordinates (relative to world)
        double rx = x - mc.func_175598_ae().field_78730_l;
        double ry = y - mc.func_175598_ae().field_78731_m;
        double rz = z - mc.func_175598_ae().field_78728_n;
        // Spans half a unit either side of x and z and one unit up from y: x of 10 covers 9.5 to
        // 10.5 before the offset, so the block whose corner is at 10 is outlined by passing 10.5.
        AxisAlignedBB bb = new AxisAlignedBB(rx - 0.5, ry, rz - 0.5, rx + 0.5, ry + 1.0, rz + 0.5);

        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179131_c(r, g, b, a);

        GL11.glLineWidth(2.0F);

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        // Bottom rectangle as a closed strip, then the top rectangle, then the four vertical edges
        // as pairs.
        wr.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        tess.func_78381_a();

        wr.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181705_e);
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();
        tess.func_78381_a();

        wr.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c).func_181675_d();

        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c).func_181675_d();

        wr.func_181662_b(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f).func_181675_d();

        wr.func_181662_b(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f).func_181675_d();
        wr.func_181662_b(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f).func_181675_d();
        tess.func_78381_a();

        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Like drawTracerToEntity, but ends exactly at the given world point with no height added, so
     * the end height is the caller's: y + 0.5 reaches the middle of a block whose bottom is at
     * integer y.
     */
    public static void drawTracerToPos(double x, double y, double z, float r, float g, float b, float a) {
        if (mc.field_71439_g == null) return;

        // The same three fields are subtracted as in the box methods, so tracers and boxes line up
        // in one frame.
        double ex = x - mc.func_175598_ae().field_78730_l;
        double ey = y - mc.func_175598_ae().field_78731_m;
        double ez = z - mc.func_175598_ae().field_78728_n;

        double sx = 0.0D;
        // Same start point as drawTracerToEntity.
        double sy = mc.field_71439_g.func_70047_e();
        double sz = 0.0D;

        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179131_c(r, g, b, a);

        GL11.glLineWidth(1.5F);

        Tessellator tess = Tessellator.func_178181_a();
        WorldRenderer wr = tess.func_178180_c();

        wr.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
        wr.func_181662_b(sx, sy, sz).func_181675_d();
        wr.func_181662_b(ex, ey, ez).func_181675_d();
        tess.func_78381_a();

        // Run only after the single batch above has been ended.
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }
}
