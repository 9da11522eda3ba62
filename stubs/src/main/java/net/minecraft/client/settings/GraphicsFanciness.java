// Stand-in for the host: Minecraft 1.16.5's GraphicsFanciness, not the real enum.
package net.minecraft.client.settings;

public enum GraphicsFanciness {
    FAST,
    FANCY,
    FABULOUS
}
