// Stand-in of the game's DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION */
    public static final VertexFormat field_181705_e = new VertexFormat();
}
