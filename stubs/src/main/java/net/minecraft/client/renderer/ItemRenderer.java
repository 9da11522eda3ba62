// Stand-in for the host: Minecraft 1.16.5's ItemRenderer, not the real class. As in 1.16.5, a GUI item is drawn
// through RenderSystem's matrix, not a MatrixStack; here it is a 16x16 placeholder square.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public static final int ITEM_PLACEHOLDER_COLOR = 0xFF4CAF50;

    public void func_175042_a(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) {
            Minecraft.func_71410_x().func_228018_at_().fill(RenderSystem.getMatrix(), x, y, x + 16, y + 16, ITEM_PLACEHOLDER_COLOR);
        }
    }
}
