// Stand-in for the host: Minecraft 1.16.5's InputMappings, not the real class: keyboard keys by GLFW key code.
package net.minecraft.client.util;

public class InputMappings {
    public static InputMappings.Input func_197954_a(int keyCode, int scanCode) {
        return new Input(keyCode);
    }

    public static final class Input {
        private final int keyCode;

        Input(int keyCode) {
            this.keyCode = keyCode;
        }

        public int getKeyCode() {
            return keyCode;
        }
    }
}
