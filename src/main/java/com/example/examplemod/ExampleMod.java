/*
 * Registers the mod with the loader and, on client setup, creates and registers the Right Shift
 * key binding held in openMenuKey, which stays null until that event has run.
 */
package com.example.examplemod;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

@Mod("examplemod")
public class ExampleMod {

    /** Opens the LOSTSOUS menu; read by ClientEventHandler.onKeyInput. */
    public static KeyBinding openMenuKey;

    public ExampleMod() {
        // Registering this instance on the mod bus is what lets onClientSetup receive the setup
        // event.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        openMenuKey = new KeyBinding("key.examplemod.open_menu", GLFW.GLFW_KEY_RIGHT_SHIFT, "key.categories.examplemod");
        ClientRegistry.registerKeyBinding(openMenuKey);
    }
}
