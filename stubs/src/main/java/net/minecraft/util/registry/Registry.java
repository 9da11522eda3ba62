// Stand-in for the host: Minecraft 1.16.5's Registry, not the real class.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public abstract class Registry<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = new RegistryKey<>();

    public abstract ResourceLocation func_177774_c(T value);
}
