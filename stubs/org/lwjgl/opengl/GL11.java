// Stand-in of LWJGL's GL11 (renderer stand-in): the real one needs native libraries and a GL
// context. Kept ahead of the lwjgl jar on every class path.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_LINES = 1;
    public static final int GL_LINE_STRIP = 3;
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    public static float lineWidth = 1.0F;

    public static void glLineWidth(float width) {
        // Stores the width in lineWidth instead of calling into OpenGL.
        lineWidth = width;
    }
}
