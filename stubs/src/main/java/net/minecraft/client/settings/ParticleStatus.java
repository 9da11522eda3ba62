// Stand-in for the host: Minecraft 1.16.5's ParticleStatus, not the real enum.
package net.minecraft.client.settings;

public enum ParticleStatus {
    ALL,
    DECREASED,
    MINIMAL
}
