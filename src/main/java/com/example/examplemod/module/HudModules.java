/*
 * Defines each HUD element as a static Module singleton in the HUD category that starts disabled
 * and draws itself from live client state at a given top-left x, y. Text goes through the shared
 * line helper in one colour. Elements with several rows step 11 px per row and override
 * getHudLines with the same count, so the layout stack and HudEditScreen's grab boxes match what
 * is drawn. Coords, Biome, Potions and Armor read the player without null checks, and Biome also
 * reads the world, so their methods need a loaded world.
 */
package com.example.examplemod.module;

import com.example.examplemod.client.ClientEventHandler;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;

/**
 * HUD elements. ModuleManager.renderHud draws each enabled one at the spot HudLayout gives, 11 px per line.
 */
public class HudModules {

    /**
     * One instance per element; tests and the menu search find them by the names passed to super,
     * so renaming one breaks those lookups.
     */
    public static final CoordsModule COORDS = new CoordsModule();
    public static final FpsModule FPS = new FpsModule();
    public static final ClockModule CLOCK = new ClockModule();
    public static final BiomeModule BIOME = new BiomeModule();
    public static final PotionsModule POTIONS = new PotionsModule();
    public static final ArmorModule ARMOR = new ArmorModule();
    public static final KeystrokesModule KEYSTROKES = new KeystrokesModule();

    /**
     * Opaque ARGB colour of every HUD text line; HudTest counts exact pixels of this value, so
     * changing it breaks those checks.
     */
    private static final int TEXT_COLOR = 0xFFE8E6F0;

    /**
     * Draws one row of text at x, y with the client's font; callers that need more rows add 11 to
     * y themselves.
     */
    private static void line(MatrixStack ms, String text, int x, int y) {
        Minecraft.func_71410_x().field_71466_p.func_238405_a_(ms, text, x, y, TEXT_COLOR);
    }

    /** The block the player stands in. */
    public static class CoordsModule extends Module {
        public CoordsModule() {
            // false keeps it off at startup; the name is also the key HudLayout stores the dragged
            // position under.
            super("Coords", ModuleCategory.HUD, false, "Your block coordinates");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            BlockPos pos = Minecraft.func_71410_x().field_71439_g.func_233580_cy_();
            line(matrixStack, "XYZ: " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p(), x, y);
        }
    }

    /** Frames per second, as the game's debug line counts them. */
    public static class FpsModule extends Module {
        public FpsModule() {
            super("FPS", ModuleCategory.HUD, false, "Frames per second");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            // The debug line starts "<fps> fps", and is empty until the first second has been counted.
            String debug = Minecraft.func_71410_x().field_71426_K;
            int space = debug.indexOf(' ');
            // space > 0 also covers an empty string, where indexOf gives -1, so 0 is shown; "60
            // fps ..." gives "60".
            line(matrixStack, "FPS: " + (space > 0 ? debug.substring(0, space) : "0"), x, y);
        }
    }

    /** The time of day on the computer's clock. */
    public static class ClockModule extends Module {
        private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("HH:mm");
        public ClockModule() {
            super("Clock", ModuleCategory.HUD, false, "Time of day");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            // LocalTime.now reads the system clock in the default time zone, not the game's time
            // of day.
            line(matrixStack, LocalTime.now().format(FORMAT), x, y);
        }
    }

    /** The biome at the player's block, by its registry name: "dark_forest" shows as "Dark Forest". */
    public static class BiomeModule extends Module {
        public BiomeModule() {
            super("Biome", ModuleCategory.HUD, false, "The biome you stand in");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            Minecraft mc = Minecraft.func_71410_x();
            // Gets the biome at the player's block, then its key from the world's dynamic biome
            // registry; a null key falls back to "unknown".
            ResourceLocation key = mc.field_71441_e.func_241828_r().func_243612_b(Registry.field_239720_u_)
                    .func_177774_c(mc.field_71441_e.func_226691_t_(mc.field_71439_g.func_233580_cy_()));
            StringBuilder name = new StringBuilder();
            // Only the key's path is used, so the namespace is dropped; empty pieces from doubled
            // or edge underscores are skipped so no extra spaces appear.
            for (String word : (key == null ? "unknown" : key.func_110623_a()).split("_")) {
                if (word.isEmpty()) continue;
                if (name.length() > 0) name.append(' ');
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            line(matrixStack, "Biome: " + name, x, y);
        }
    }

    /** One line per active effect: name, level and time left, e.g. "Speed II 1:05". */
    public static class PotionsModule extends Module {
        /**
         * Amplifier 0 is level I, so the index equals the amplifier.
         */
        private static final String[] LEVELS = { "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X" };
        public PotionsModule() {
            super("Potions", ModuleCategory.HUD, false, "Active effects and time left");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            for (EffectInstance effect : Minecraft.func_71410_x().field_71439_g.func_70651_bq()) {
                int level = effect.func_76458_c();
                // Duration is in ticks, 20 per second; e.g. 1300 ticks is 65 s, shown as 1:05.
                int seconds = effect.func_76459_b() / 20;
                // Amplifiers 0 to 9 use a numeral; any other prints amplifier plus one in digits,
                // e.g. 14 gives 15.
                String text = effect.func_188419_a().func_199286_c().getString() + " "
                        + (level >= 0 && level < LEVELS.length ? LEVELS[level] : String.valueOf(level + 1))
                        + " " + seconds / 60 + ":" + String.format("%02d", seconds % 60);
                line(matrixStack, text, x, y);
                // Each effect takes its own 11 px row, matching getHudLines.
                y += 11;
            }
        }
        @Override
        public int getHudLines() {
            // Same collection that renderHud walks, so the height matches the rows; with no
            // effects it is 0, which HudEditScreen raises to one row for its grab box.
            return Minecraft.func_71410_x().field_71439_g.func_70651_bq().size();
        }
    }

    /**
     * Worn armor, helmet first, one 11 px row each: the item at x and its remaining durability to its left, coloured
     * green, yellow or red as the durability falls.
     */
    public static class ArmorModule extends Module {
        private static final EquipmentSlotType[] SLOTS = {
                EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET };
        public ArmorModule() {
            super("Armor", ModuleCategory.HUD, false, "Worn armor and its durability");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            Minecraft mc = Minecraft.func_71410_x();
            FontRenderer font = mc.field_71466_p;
            for (ItemStack piece : worn()) {
                // Max damage minus current damage is what is left, e.g. max 100 with 25 damage
                // leaves 75, at share 0.75.
                int max = piece.func_77958_k();
                int left = max - piece.func_77952_i();
                // Items with no durability (max 0) count as full and show the infinity sign
                // instead of a number.
                float share = max > 0 ? left / (float) max : 1.0F;
                int color = ClientEventHandler.hpColor(share);
                String text = max > 0 ? String.valueOf(left) : "∞";
                // Right-aligned so the number ends 2 px left of x, where the item starts.
                font.func_238405_a_(matrixStack, text, x - 2 - font.func_78256_a(text), y + 1, color);
                // The item renderer draws through RenderSystem's matrix: a 16 px item scaled into a 10 px row.
                RenderSystem.pushMatrix();
                RenderSystem.translatef(x, y, 0.0F);
                RenderSystem.scalef(0.625F, 0.625F, 1.0F);
                mc.func_175599_af().func_175042_a(piece, 0, 0);
                // Pop undoes the translate and scale; without it every later draw would be shifted
                // and shrunk.
                RenderSystem.popMatrix();
                y += 11;
            }
        }
        /**
         * Empty slots are skipped, so rows close up; both renderHud and getHudLines call this,
         * keeping their counts equal.
         */
        private static List<ItemStack> worn() {
            List<ItemStack> pieces = new ArrayList<>();
            for (EquipmentSlotType slot : SLOTS) {
                ItemStack piece = Minecraft.func_71410_x().field_71439_g.func_184582_a(slot);
                if (!piece.func_190926_b()) pieces.add(piece);
            }
            return pieces;
        }
        @Override
        public int getHudLines() {
            return worn().size();
        }
    }

    /** W above A S D, then jump and sneak; a key is lit while held. */
    public static class KeystrokesModule extends Module {
        public KeystrokesModule() {
            super("Keystrokes", ModuleCategory.HUD, false, "Movement keys you hold");
        }
        @Override
        public void renderHud(MatrixStack matrixStack, int x, int y) {
            net.minecraft.client.GameSettings options = Minecraft.func_71410_x().field_71474_y;
            // Keys are 10 px wide and 12 px apart on 11 px rows: W sits over S, jump spans the A
            // and S columns, sneak sits under D.
            key(matrixStack, options.field_74351_w, "W", x + 12, y, 10);
            key(matrixStack, options.field_74370_x, "A", x, y + 11, 10);
            key(matrixStack, options.field_74368_y, "S", x + 12, y + 11, 10);
            key(matrixStack, options.field_74366_z, "D", x + 24, y + 11, 10);
            key(matrixStack, options.field_74314_A, "Jmp", x, y + 22, 22);
            key(matrixStack, options.field_228046_af_, "⇧", x + 24, y + 22, 10);
        }
        private static void key(MatrixStack ms, KeyBinding binding, String label, int x, int y, int width) {
            FontRenderer font = Minecraft.func_71410_x().field_71466_p;
            boolean down = binding.func_151470_d();
            // A held key gets a pale fill and a dark label; otherwise a translucent black fill
            // with the usual text colour.
            AbstractGui.func_238467_a_(ms, x, y, x + width, y + 10, down ? 0xE6E8E6F0 : 0x99000000);
            int textX = x + (width - font.func_78256_a(label)) / 2;
            font.func_238405_a_(ms, label, textX, y + 1, down ? 0xFF14121C : TEXT_COLOR);
        }
        @Override
        public int getHudLines() {
            return 3;
        }
    }
}
