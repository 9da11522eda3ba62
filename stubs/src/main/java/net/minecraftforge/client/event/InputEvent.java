// Stand-in for the host: Forge 36's InputEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
        }
    }
}
