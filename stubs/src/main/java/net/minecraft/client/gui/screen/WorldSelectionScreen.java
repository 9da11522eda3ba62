// Stand-in for the host: Minecraft 1.16.5's WorldSelectionScreen, not the real class: an empty screen with its title.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class WorldSelectionScreen extends Screen {
    public WorldSelectionScreen(Screen parent) {
        super(new StringTextComponent("Select World"));
    }
}
