package com.example.examplemod.util;

import com.example.examplemod.client.ClientEventHandler;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * "Dynamic Island" pop-ups: a rounded pill at the top centre that grows in, holds the message and shrinks away.
 * One toast shows at a time; a new one replaces it.
 */
public class ToastManager {

    private static final int GROW_TICKS = 5;
    private static final int HOLD_TICKS = 50;
    private static final int SHRINK_TICKS = 5;
    private static final int HEIGHT = 20;

    private static String message;
    private static boolean enabled;
    /** Ticks since the current toast was shown, -1 when there is none. */
    private static int age = -1;

    /** enabled picks the accent: green for switched on, red for switched off. */
    public static void show(String text, boolean on) {
        message = text;
        enabled = on;
        age = 0;
    }

    public static void tick() {
        if (age >= 0 && ++age >= GROW_TICKS + HOLD_TICKS + SHRINK_TICKS) {
            age = -1;
        }
    }

    public static void render(MatrixStack matrixStack) {
        if (age < 0) {
            return;
        }
        // Width share of the full pill: rising while growing, falling while shrinking.
        float size = Math.min(1.0F, Math.min((age + 1) / (float) GROW_TICKS,
                (GROW_TICKS + HOLD_TICKS + SHRINK_TICKS - age) / (float) SHRINK_TICKS));
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        int fullWidth = font.func_78256_a(message) + 30;
        int width = Math.max(HEIGHT, Math.round(fullWidth * size));
        int x1 = mc.func_228018_at_().func_198107_o() / 2 - width / 2;
        int y1 = 6;
        ClientEventHandler.fillRounded(matrixStack, x1, y1, x1 + width, y1 + HEIGHT, HEIGHT / 2, 0xF00D0B14);
        // The content only shows once the pill has its full width.
        if (size >= 1.0F) {
            int accent = enabled ? 0xFF57D06B : 0xFFE0554F;
            ClientEventHandler.fillRounded(matrixStack, x1 + 8, y1 + 6, x1 + 16, y1 + 14, 4, accent);
            font.func_238405_a_(matrixStack, message, x1 + 22, y1 + 6, 0xFFF2F1F6);
        }
    }
}
