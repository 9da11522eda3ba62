// Stand-in for the host: Minecraft 1.16.5's OptionsScreen, not the real class: an empty screen with its title.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen parent, net.minecraft.client.GameSettings settings) {
        super(new StringTextComponent("Options"));
    }
}
