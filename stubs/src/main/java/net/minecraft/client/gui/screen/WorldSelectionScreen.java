// Stand-in for the host: Minecraft 1.16.5's WorldSelectionScreen, not the real class: its title on a dark background.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.StringTextComponent;

public class WorldSelectionScreen extends Screen {
    private final Screen parent;

    public WorldSelectionScreen(Screen parent) {
        super(new StringTextComponent("Select World"));
        this.parent = parent;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);
        String title = field_230704_d_.getString();
        field_230712_o_.func_238405_a_(matrixStack, title, (field_230708_k_ - field_230712_o_.func_78256_a(title)) / 2.0F, 20, 0xFFFFFF);
    }

    /** Esc goes back to the screen that opened this one. */
    @Override
    public void func_231175_as__() {
        field_230706_i_.func_147108_a(parent);
    }
}
