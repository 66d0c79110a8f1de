// Stand-in of the game's VertexFormat.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
