// Stand-in for the host: Minecraft 1.16.5's GameRenderer, not the real class. Post shaders are printed, not run.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class GameRenderer {
    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
    private ResourceLocation shader;

    public void func_175069_a(ResourceLocation resource) {
        shader = resource;
        System.out.println("shader load " + resource);
    }

    public void func_181022_b() {
        if (shader != null) {
            System.out.println("shader stop " + shader);
            shader = null;
        }
    }

    public ActiveRenderInfo func_215316_n() {
        return activeRender;
    }
}
