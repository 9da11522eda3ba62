// Stand-in for the host: Minecraft 1.16.5's KeyBinding, not the real class.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    /** Every binding made, as the game's own key map holds them. */
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** A key going down or up sets every binding on it held or not. */
    public static void func_197980_a(InputMappings.Input key, boolean held) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == key.getKeyCode()) {
                binding.pressed = held;
            }
        }
    }

    /** A key press counts one press on every binding on it. */
    public static void func_197981_a(InputMappings.Input key) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == key.getKeyCode()) {
                binding.pressTime++;
            }
        }
    }

    /** A screen opening lets go of every key. */
    public static void unPressAllKeys() {
        for (KeyBinding binding : ALL) {
            binding.pressed = false;
            binding.pressTime = 0;
        }
    }

    /** Takes one counted press, if there is one. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public boolean func_151470_d() {
        return pressed;
    }
}
