// Stand-in for the host: Minecraft 1.16.5's TextureManager, not the real class: textures are PNGs on the class path
// under assets/<namespace>/<path>; one that is not there is missing.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> loaded = new HashMap<>();
    private BufferedImage bound;

    public void func_110577_a(ResourceLocation resource) {
        bound = loaded.computeIfAbsent(resource, TextureManager::load);
    }

    private static BufferedImage load(ResourceLocation resource) {
        String path = "/assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
            return in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bound texture's image, or null where it is missing. */
    public BufferedImage getBoundImage() {
        return bound;
    }
}
