// Stand-in for the host: Minecraft 1.16.5's AbstractGui, not the real class: fill and blit paint onto the window.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
    public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color) {
        Minecraft.func_71410_x().func_228018_at_().fill(matrixStack.func_227866_c_().func_227870_a_(), minX, minY, maxX, maxY, color);
    }

    public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float uOffset,
            float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        Minecraft mc = Minecraft.func_71410_x();
        // A missing bound texture paints flat magenta here, unlike the game's black and magenta
        // checkerboard.
        mc.func_228018_at_().blit(matrixStack.func_227866_c_().func_227870_a_(), x, y, width, height,
                mc.func_110434_K().getBoundImage(), uOffset / textureWidth, vOffset / textureHeight,
                (uOffset + uWidth) / textureWidth, (vOffset + vHeight) / textureHeight);
    }
}
