// Stand-in for the host: Forge 36's ClientRegistry, not the real class: a binding joins the game's key list.
package net.minecraftforge.fml.client.registry;

import java.util.Arrays;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static synchronized void registerKeyBinding(KeyBinding key) {
        GameSettings options = Minecraft.func_71410_x().field_71474_y;
        options.field_74324_K = Arrays.copyOf(options.field_74324_K, options.field_74324_K.length + 1);
        options.field_74324_K[options.field_74324_K.length - 1] = key;
    }
}
