package com.example.examplemod.module;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GraphicsFanciness;
import net.minecraft.client.settings.ParticleStatus;

/**
 * Assorted quality-of-life modules that don't fit the HUD or entity categories.
 */
public class MiscModules {

    public static final ToastToggleModule TOAST_NOTIFICATIONS = new ToastToggleModule();
    public static final TargetHudModule TARGET_HUD = new TargetHudModule();
    public static final FpsBoostModule FPS_BOOST = new FpsBoostModule();
    public static final RadarModule RADAR = new RadarModule();
    public static final EnergyRingModule ENERGY_RING = new EnergyRingModule();

    /** Energy ring effect with a user-picked color. */
    public static class EnergyRingModule extends Module implements ColorConfigurable {
        /** Custom ring color as R<<16 | G<<8 | B. */
        private int colorRGB = 0xFF7A3D;
        public EnergyRingModule() {
            super("Energy Ring", ModuleCategory.MISC);
        }
        @Override public int getColorRGB() { return colorRGB; }
        /**
         * Stored as given, with no masking to the low 24 bits.
         */
        @Override public void setColorRGB(int rgb) { this.colorRGB = rgb; }
    }

    /** Radar showing nearby players, in three sizes. */
    public static class RadarModule extends Module implements Configurable {
        public enum Size { SMALL, MEDIUM, LARGE }
        /**
         * Labels must follow the Size declaration order, because the ordinal is the option index.
         */
        private static final String[] OPTIONS = { "Small", "Medium", "Large" };
        private Size size = Size.SMALL;
        public RadarModule() {
            super("Enemy Radar", ModuleCategory.MISC);
        }
        public Size getSize() { return size; }
        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return size.ordinal(); }
        /**
         * There is no bounds check, so an index outside 0 to 2 throws.
         */
        @Override public void setSelectedOption(int index) { this.size = Size.values()[index]; }
    }

    /** One-click FPS boost — flips the vanilla particle and graphics settings hard. */
    public static class FpsBoostModule extends Module {
        /** Saved so we can put the player's settings back when disabled. */
        private ParticleStatus previousParticles = ParticleStatus.DECREASED;
        /**
         * These defaults are only written back if onDisable runs before any onEnable.
         */
        private GraphicsFanciness previousGraphics = GraphicsFanciness.FANCY;

        public FpsBoostModule() {
            super("FPS Boost", ModuleCategory.MISC);
        }

        @Override
        protected void onEnable() {
            GameSettings options = Minecraft.func_71410_x().field_71474_y;
            // The current values are captured before being overwritten, otherwise disabling would
            // restore MINIMAL and FAST.
            previousParticles = options.field_74362_aa;
            previousGraphics = options.field_238330_f_;
            options.field_74362_aa = ParticleStatus.MINIMAL;
            options.field_238330_f_ = GraphicsFanciness.FAST;
        }

        @Override
        protected void onDisable() {
            GameSettings options = Minecraft.func_71410_x().field_71474_y;
            // Restores the values captured on enable, so any change the player made to these two
            // options while enabled is overwritten.
            options.field_74362_aa = previousParticles;
            options.field_238330_f_ = previousGraphics;
        }
    }

    /** Gates our toast notification overlay. */
    public static class ToastToggleModule extends Module {
        public ToastToggleModule() {
            super("Toasts", ModuleCategory.MISC, true);
        }
    }

    /** Floating panel showing the state of the current target. */
    public static class TargetHudModule extends Module implements Configurable {
        public enum Size { COMPACT, NORMAL }
        /**
         * Labels must follow the Size declaration order, because the ordinal is the option index.
         */
        private static final String[] OPTIONS = { "Compact", "Normal" };
        private Size size = Size.COMPACT;

        public TargetHudModule() {
            super("TargetHUD", ModuleCategory.MISC, true);
        }

        public Size getSize() { return size; }

        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return size.ordinal(); }
        /**
         * There is no bounds check, so an index other than 0 or 1 throws.
         */
        @Override public void setSelectedOption(int index) { this.size = Size.values()[index]; }
    }
}
