package com.example.examplemod.module;

/**
 * The menu's sidebar tabs, in the order they are listed.
 */
public enum ModuleCategory {
    VISUAL("Visual"),
    HUD("HUD"),
    MISC("Misc");

    private final String displayName;

    ModuleCategory(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }
}
