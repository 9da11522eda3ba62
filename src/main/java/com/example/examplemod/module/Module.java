package com.example.examplemod.module;

import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * Base of every module: a name, a category, a description and an on/off state.
 */
public abstract class Module {

    private final String name;
    private final ModuleCategory category;
    private final String description;
    private boolean enabled;

    public Module(String name, ModuleCategory category) {
        this(name, category, false);
    }

    public Module(String name, ModuleCategory category, boolean enabledByDefault) {
        this(name, category, enabledByDefault, "");
    }

    /**
     * A module that starts enabled does so without onEnable, so it changes no game setting at startup.
     */
    public Module(String name, ModuleCategory category, boolean enabledByDefault, String description) {
        this.name = name;
        this.category = category;
        this.enabled = enabledByDefault;
        this.description = description;
    }

    public String getName() { return name; }
    public ModuleCategory getCategory() { return category; }
    public String getDescription() { return description; }
    public boolean isEnabled() { return enabled; }

    /** Calls onEnable or onDisable only when the state actually changes. */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    protected void onEnable() {}

    protected void onDisable() {}

    /** Draws this HUD module with its top-left corner at x, y. */
    public void renderHud(MatrixStack matrixStack, int x, int y) {}

    /** How many 11 px lines the HUD module takes in the stack. */
    public int getHudLines() { return 1; }
}
