package com.example.examplemod.module;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;

/**
 * Visual modules that tweak client-side rendering.
 */
public class VisualModules {

    public static final FullbrightModule FULLBRIGHT = new FullbrightModule();
    public static final NoFogModule NO_FOG = new NoFogModule();
    public static final ZoomModule ZOOM = new ZoomModule();
    public static final CustomCrosshairModule CUSTOM_CROSSHAIR = new CustomCrosshairModule();
    public static final ProjectileEspModule PROJECTILE_ESP = new ProjectileEspModule();
    public static final SprintTrailModule SPRINT_TRAIL = new SprintTrailModule();

    /** Draws a particle trail behind the local player while sprinting. */
    public static class SprintTrailModule extends Module implements Configurable {
        public enum Style { FLAME, NEON_LINE, BALANCED }
        /**
         * Labels must follow the Style declaration order, because the ordinal is the option index.
         */
        private static final String[] OPTIONS = { "Flame Trail", "Neon Line", "Balanced (Sparks)" };
        private Style style = Style.BALANCED;
        public SprintTrailModule() {
            super("Sprint Trail", ModuleCategory.VISUAL, false,
                    "Particle trail behind you while sprinting");
        }
        public Style getStyle() { return style; }
        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return style.ordinal(); }
        /**
         * There is no bounds check, so an index outside 0 to 2 throws.
         */
        @Override public void setSelectedOption(int index) { this.style = Style.values()[index]; }
    }

    /** Draws flight trails behind thrown items. */
    public static class ProjectileEspModule extends Module implements Configurable {
        public enum Style { STANDARD, PVP_CLASSIC, NEON_WAVE }
        /**
         * Labels must follow the Style declaration order. The NEON_WAVE default is option 2.
         */
        private static final String[] OPTIONS = { "Standard Line", "PVP-Classic", "Neon Wave" };
        private Style style = Style.NEON_WAVE;
        public ProjectileEspModule() {
            super("Projectile ESP", ModuleCategory.VISUAL, false,
                    "Shows flight trails for thrown items");
        }
        public Style getStyle() { return style; }
        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return style.ordinal(); }
        /**
         * There is no bounds check, so an index outside 0 to 2 throws.
         */
        @Override public void setSelectedOption(int index) { this.style = Style.values()[index]; }
    }

    /** Replaces the vanilla crosshair with a round or a rainbow diamond one. */
    public static class CustomCrosshairModule extends Module implements Configurable {
        public enum Mode { DEFAULT, ROUND, CUSTOM }
        /**
         * Labels must follow the Mode declaration order, because the ordinal is the option index.
         */
        private static final String[] OPTIONS = { "Default", "Round", "Custom" };
        private Mode mode = Mode.DEFAULT;

        public CustomCrosshairModule() {
            super("Crosshair", ModuleCategory.VISUAL, false,
                    "Custom crosshair style, RMB to pick");
        }

        public Mode getMode() { return mode; }
        public void setMode(Mode mode) {
            // The enabled state is derived from the mode, so picking a mode also turns the module
            // on or off.
            this.mode = mode;
            // DEFAULT = vanilla crosshair, so the module is off.
            // ROUND / CUSTOM draw their own crosshair, so the module is on.
            setEnabled(mode != Mode.DEFAULT);
        }

        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return mode.ordinal(); }
        /**
         * Goes through setMode so choosing "Default" from settings also disables the module. An
         * index outside 0 to 2 throws.
         */
        @Override public void setSelectedOption(int index) { setMode(Mode.values()[index]); }

        /**
         * Draws the selected crosshair at the screen center. No-op for DEFAULT.
         */
        public void renderCrosshair(MatrixStack matrixStack) {
            if (mode == Mode.DEFAULT) return;
            Minecraft mc = Minecraft.func_71410_x();
            // Integer halves, e.g. a width of 427 puts the center at 213.
            int cx = mc.func_228018_at_().func_198107_o() / 2;
            int cy = mc.func_228018_at_().func_198087_p() / 2;
            if (mode == Mode.ROUND) {
                drawRound(matrixStack, cx, cy);
            } else {
                drawCustom(matrixStack, cx, cy);
            }
        }

        /** A small white dot ring around the center. */
        private void drawRound(MatrixStack ms, int cx, int cy) {
            int color = 0xFFFFFFFF;
            int radius = 4;
            // Positions are rounded to whole pixels, so the ring is only approximately round. For
            // i = 1 (about 25.7 degrees) the point lands at (+4, +2).
            int points = 14;
            for (int i = 0; i < points; i++) {
                double angle = 2.0 * Math.PI * i / points;
                int px = cx + (int) Math.round(Math.cos(angle) * radius);
                int py = cy + (int) Math.round(Math.sin(angle) * radius);
                // Each point is a 1 x 1 fill with full alpha.
                AbstractGui.func_238467_a_(ms, px, py, px + 1, py + 1, color);
            }
            // Center dot
            AbstractGui.func_238467_a_(ms, cx, cy, cx + 1, cy + 1, color);
        }

        /** A diamond with a cycling rainbow hue. */
        private void drawCustom(MatrixStack ms, int cx, int cy) {
            int color = rainbow();
            int size = 5;
            // draw the 4 diamond edges as small pixel lines
            diagLine(ms, cx - size, cy, cx, cy - size, color);
            diagLine(ms, cx, cy - size, cx + size, cy, color);
            diagLine(ms, cx + size, cy, cx, cy + size, color);
            diagLine(ms, cx, cy + size, cx - size, cy, color);
            // white center dot
            AbstractGui.func_238467_a_(ms, cx - 1, cy - 1, cx + 1, cy + 1, 0xFFFFFFFF);
        }

        /** Draws a 1px diagonal line between two points using filled squares. */
        private void diagLine(MatrixStack ms, int x0, int y0, int x1, int y1, int color) {
            // Stepping along the longer axis leaves no gaps. A 5 x 5 diagonal takes 5 steps and
            // draws 6 squares, because both end points are included.
            int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
            // A zero-length line is drawn as one pixel, which avoids dividing by zero below.
            if (steps == 0) {
                AbstractGui.func_238467_a_(ms, x0, y0, x0 + 1, y0 + 1, color);
                return;
            }
            for (int i = 0; i <= steps; i++) {
                float t = i / (float) steps;
                int x = Math.round(x0 + (x1 - x0) * t);
                int y = Math.round(y0 + (y1 - y0) * t);
                AbstractGui.func_238467_a_(ms, x, y, x + 1, y + 1, color);
            }
        }

        private int rainbow() {
            // The hue cycles every 3000 ms, e.g. 750 ms into a cycle gives a hue of 0.25.
            float hue = (System.currentTimeMillis() % 3000) / 3000.0f;
            // Forces the alpha byte to 0xFF so the diamond is always opaque.
            return 0xFF000000 | (Color.HSBtoRGB(hue, 0.8f, 1.0f) & 0x00FFFFFF);
        }
    }

    public static class FullbrightModule extends Module {

        /** Saved so we can put the player's gamma back when disabled. */
        private double previousGamma = 1.0;

        public FullbrightModule() {
            super("Fullbright", ModuleCategory.VISUAL, false,
                    "Max brightness, see in the dark");
        }

        @Override
        protected void onEnable() {
            Minecraft mc = Minecraft.func_71410_x();
            // Captured before the write so onDisable can put it back.
            previousGamma = mc.field_71474_y.field_74333_Y;
            // A fixed value, not derived from the saved one.
            mc.field_71474_y.field_74333_Y = 100.0;
        }

        @Override
        protected void onDisable() {
            // If onEnable never ran, this writes the 1.0 default.
            Minecraft.func_71410_x().field_71474_y.field_74333_Y = previousGamma;
        }
    }

    public static class NoFogModule extends Module {
        public NoFogModule() {
            super("No Fog", ModuleCategory.VISUAL, false,
                    "Removes fog and weather haze");
        }
    }

    /**
     * Zoom: hold the keybind to narrow the field of view by
     * {@link #getFovMultiplier()}.
     */
    public static class ZoomModule extends Module {
        /** Multiplier applied to the FOV while zoomed. 0.3 = very telephoto. */
        private final float fovMultiplier = 0.3f;

        public ZoomModule() {
            super("Zoom", ModuleCategory.VISUAL, false,
                    "Hold to zoom your view in");
        }

        public float getFovMultiplier() {
            // Constant 0.3, so an FOV of 70 becomes 21 while zoomed.
            return fovMultiplier;
        }
    }
}
