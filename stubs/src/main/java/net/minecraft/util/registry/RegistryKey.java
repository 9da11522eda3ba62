// Stand-in for the host: Minecraft 1.16.5's RegistryKey, not the real class.
package net.minecraft.util.registry;

public class RegistryKey<T> {
    RegistryKey() {
    }
}
