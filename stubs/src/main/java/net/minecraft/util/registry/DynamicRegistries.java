// Stand-in for the host: Minecraft 1.16.5's DynamicRegistries, not the real class.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
        return (MutableRegistry<E>) registries.computeIfAbsent(key, k -> new MutableRegistry<>());
    }
}
