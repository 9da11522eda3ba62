package com.example.examplemod.module;

import com.example.examplemod.client.HudLayout;
import com.example.examplemod.util.ToastManager;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;

/**
 * Holds the list of all modules and provides lookup + rendering helpers.
 * To add a new module just construct it and append it to {@link #MODULES}.
 */
public class ModuleManager {

    /**
     * Insertion order is the order used by getByCategory and by the HUD stack in renderHud.
     */
    private static final List<Module> MODULES = new ArrayList<>();

    static {
        MODULES.add(VisualModules.FULLBRIGHT);
        MODULES.add(VisualModules.NO_FOG);
        MODULES.add(VisualModules.ZOOM);
        MODULES.add(VisualModules.CUSTOM_CROSSHAIR);
        MODULES.add(VisualModules.PROJECTILE_ESP);
        MODULES.add(VisualModules.SPRINT_TRAIL);
        MODULES.add(EntityModules.HP_PLATES);
        MODULES.add(EntityModules.PEARL_COOLDOWN);
        MODULES.add(EntityModules.HOLY_ITEMS);
        MODULES.add(EntityModules.HIT_COLOR);
        MODULES.add(EntityModules.ARMOR_GLOW);
        MODULES.add(EntityModules.DAMAGE_NUMBERS);
        MODULES.add(HudModules.COORDS);
        MODULES.add(HudModules.FPS);
        MODULES.add(HudModules.CLOCK);
        MODULES.add(HudModules.BIOME);
        MODULES.add(HudModules.POTIONS);
        MODULES.add(HudModules.ARMOR);
        MODULES.add(HudModules.KEYSTROKES);
        MODULES.add(MiscModules.TOAST_NOTIFICATIONS);
        MODULES.add(MiscModules.TARGET_HUD);
        MODULES.add(MiscModules.FPS_BOOST);
        MODULES.add(MiscModules.RADAR);
        MODULES.add(MiscModules.ENERGY_RING);
    }

    public static List<Module> getAll() {
        // Returns the live list, so a caller's change alters what gets rendered and listed.
        return MODULES;
    }

    public static List<Module> getByCategory(ModuleCategory category) {
        // Builds a new list on every call, in registration order.
        return MODULES.stream().filter(m -> m.getCategory() == category).collect(Collectors.toList());
    }

    /** Toggle a module and announce the change as a toast. */
    public static void toggle(Module module) {
        // Toggles first, so isEnabled below reads the new state. Turning the toast module itself
        // off shows no toast, while turning it on does.
        module.toggle();
        if (MiscModules.TOAST_NOTIFICATIONS.isEnabled()) {
            String prefix = module.isEnabled() ? "\u2714 " : "\u2716 ";
            ToastManager.show(prefix + module.getName(), module.isEnabled());
        }
    }

    /**
     * Draws every enabled HUD module in a vertical stack.
     * Positions come from {@link HudLayout}, falling back to the stacked
     * top-left spot.
     */
    public static void renderHud(MatrixStack matrixStack) {
        // 6 px top margin. Each enabled HUD module moves the stack down by 11 px per line, so
        // modules with 1 and 2 lines put the next one at 6 + 11 + 22 = 39.
        int y = 6;
        for (Module m : MODULES) {
            if (m.getCategory() == ModuleCategory.HUD && m.isEnabled()) {
                // Default position: stacked list at the top-left, and for the
                // armor HUD a spot on the right side.
                int[] defaultPos = defaultPositionFor(m, 6, y);
                int[] pos = HudLayout.get(m.getName(), defaultPos[0], defaultPos[1]);
                m.renderHud(matrixStack, pos[0], pos[1]);
                // The stack advances even when HudLayout or the armor default puts the module
                // elsewhere, so that module still reserves its slot.
                y += 11 * m.getHudLines();
            }
        }
    }

    /**
     * Default HUD position used when no custom position has been set.
     * The stacked module list uses the passed {@code y}; the armor HUD sits
     * at the right side, near the vertical middle.
     */
    private static int[] defaultPositionFor(Module m, int fallbackX, int fallbackY) {
        if (m == HudModules.ARMOR) {
            Minecraft mc = Minecraft.func_71410_x();
            // Read on every call, so the default follows window resizes.
            int screenWidth = mc.func_228018_at_().func_198107_o();
            int screenHeight = mc.func_228018_at_().func_198087_p();
            // 26 px in from the right edge and 40 px above the middle, e.g. 427 x 240 gives (401,
            // 80).
            return new int[]{ screenWidth - 26, screenHeight / 2 - 40 };
        }
        return new int[]{ fallbackX, fallbackY };
    }
}
