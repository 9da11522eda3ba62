// Stand-in for the host: Minecraft 1.16.5's MutableRegistry, not the real class: a plain map of entries to names.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class MutableRegistry<T> extends Registry<T> {
    private final Map<T, ResourceLocation> names = new HashMap<>();

    public T register(ResourceLocation name, T value) {
        names.put(value, name);
        return value;
    }

    @Override
    public ResourceLocation func_177774_c(T value) {
        return names.get(value);
    }
}
