package com.example.examplemod.client;

import java.util.HashMap;
import java.util.Map;

/** Where each HUD element is drawn: the spot the user dragged it to in HudEditScreen, else its default. */
public class HudLayout {

    /** Module name to the x, y the user picked. */
    private static final Map<String, int[]> CUSTOM = new HashMap<>();
    /** Module name to where it was last drawn, so the edit screen can find it under the mouse. */
    private static final Map<String, int[]> DRAWN = new HashMap<>();

    public static int[] get(String name, int defaultX, int defaultY) {
        int[] custom = CUSTOM.get(name);
        int[] pos = custom != null ? new int[]{custom[0], custom[1]} : new int[]{defaultX, defaultY};
        DRAWN.put(name, pos);
        return pos;
    }

    public static void set(String name, int x, int y) {
        CUSTOM.put(name, new int[]{x, y});
    }

    /** Where the element was last drawn, or null if it never was. */
    public static int[] getDrawn(String name) {
        return DRAWN.get(name);
    }
}
