// Stand-in for the host: Minecraft 1.16.5's MultiplayerScreen, not the real class: an empty screen with its title.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class MultiplayerScreen extends Screen {
    public MultiplayerScreen(Screen parent) {
        super(new StringTextComponent("Play Multiplayer"));
    }
}
