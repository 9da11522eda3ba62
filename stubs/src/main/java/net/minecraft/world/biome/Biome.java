// Stand-in for the host: Minecraft 1.16.5's Biome, not the real class: it only has a name in the world's registry.
package net.minecraft.world.biome;

public final class Biome {
}
