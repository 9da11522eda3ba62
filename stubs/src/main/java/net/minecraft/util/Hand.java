// Stand-in for the host: Minecraft 1.16.5's Hand, not the real enum.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
