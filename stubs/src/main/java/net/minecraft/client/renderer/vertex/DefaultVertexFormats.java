// Stand-in for the host: Minecraft 1.16.5's DefaultVertexFormats, not the real class.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181706_f = new VertexFormat();
}
