// Stand-in for the host: Minecraft 1.16.5's VertexFormat, not the real class.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
