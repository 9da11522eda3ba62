package com.example.examplemod.module;

/**
 * Entity related modules. Each module is a simple class extending {@link Module}.
 */
public class EntityModules {

    /**
     * ModuleManager registers these exact instances, so each module exists once.
     */
    public static final HpPlatesModule HP_PLATES = new HpPlatesModule();
    public static final PearlCooldownModule PEARL_COOLDOWN = new PearlCooldownModule();
    public static final HolyItemsModule HOLY_ITEMS = new HolyItemsModule();
    public static final HitColorModule HIT_COLOR = new HitColorModule();
    public static final ArmorGlowModule ARMOR_GLOW = new ArmorGlowModule();
    public static final DamageNumbersModule DAMAGE_NUMBERS = new DamageNumbersModule();

    /** Shows floating damage numbers when you hit entities. */
    public static class DamageNumbersModule extends Module {
        public DamageNumbersModule() {
            super("Damage Numbers", ModuleCategory.VISUAL, false,
                    "Floating numbers when you deal damage");
        }
    }

    /** Shows armor durability above players. */
    public static class ArmorGlowModule extends Module {
        public ArmorGlowModule() {
            super("Armor Glow", ModuleCategory.VISUAL, false,
                    "Armor durability shown above nearby players");
        }
    }

    /** Entities flash a custom color for a moment when you hit them. */
    public static class HitColorModule extends Module implements ColorConfigurable {
        /** Custom flash color as R<<16 | G<<8 | B. */
        private int colorRGB = 0xFF4444;
        public HitColorModule() {
            super("Hit Color", ModuleCategory.VISUAL, false,
                    "Target flashes a custom color when hit");
        }
        @Override public int getColorRGB() { return colorRGB; }
        /**
         * Stored as given, with no masking to the low 24 bits.
         */
        @Override public void setColorRGB(int rgb) { this.colorRGB = rgb; }
    }

    /** Cooldown timers for HolyWorld's special items. */
    public static class HolyItemsModule extends Module {
        public HolyItemsModule() {
            super("Holy Items Tracker", ModuleCategory.VISUAL, false,
                    "Cooldown timers for HolyWorld items");
        }
    }

    /** Ender Pearl cooldown indicator. */
    public static class PearlCooldownModule extends Module implements Configurable {
        public enum Style { CLASSIC, PVP_PRO, AERO_FLAT }
        /**
         * Labels must follow the Style declaration order, because the selected index is the enum
         * ordinal.
         */
        private static final String[] OPTIONS = { "Classic", "PVP-Pro", "Aero Flat" };
        private Style style = Style.CLASSIC;
        public PearlCooldownModule() {
            super("Pearl Cooldown", ModuleCategory.VISUAL, false,
                    "Cooldown ring around your crosshair");
        }
        public Style getStyle() { return style; }
        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return style.ordinal(); }
        /**
         * The index is not clamped. A value outside 0 to 2 throws from the array access.
         */
        @Override public void setSelectedOption(int index) { this.style = Style.values()[index]; }
    }

    /** Floating HP bar above mobs and players. */
    public static class HpPlatesModule extends Module implements Configurable {
        public enum Style { TEXT, AERO_BAR }
        /**
         * Labels must follow the Style declaration order, because the ordinal is the option index.
         */
        private static final String[] OPTIONS = { "Text", "Aero Bar" };
        /**
         * Defaults to AERO_BAR, so getSelectedOption starts at 1 here.
         */
        private Style style = Style.AERO_BAR;
        public HpPlatesModule() {
            super("Nameplates", ModuleCategory.VISUAL, false,
                    "Health bar above mobs and players");
        }
        public Style getStyle() { return style; }
        @Override public String[] getSettingsOptions() { return OPTIONS; }
        @Override public int getSelectedOption() { return style.ordinal(); }
        /**
         * There is no bounds check, so an index other than 0 or 1 throws.
         */
        @Override public void setSelectedOption(int index) { this.style = Style.values()[index]; }
    }
}
