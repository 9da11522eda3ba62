// Stand-in for the host: Forge 36's IEventBus, not the real interface.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls every listener whose parameter the event is; a canceled event reaches no further listener. */
    boolean post(Event event);
}
