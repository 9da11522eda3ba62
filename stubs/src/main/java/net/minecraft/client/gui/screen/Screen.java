// Stand-in for the host: Minecraft 1.16.5's Screen, not the real class: the handlers the game calls, doing what the
// base class does (Esc closes; the others do nothing).
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;

    /**
     * The title is dropped, unlike the real Screen, which keeps it.
     */
    protected Screen(ITextComponent title) {
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = minecraft.field_71466_p;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    /** In a world, the screen darkens what is behind it. */
    public void func_230446_a_(MatrixStack matrixStack) {
        // This is one flat fill even outside a world, unlike the game, which draws a dark gradient
        // down to 0xD0101010 in a world and the dirt background otherwise.
        func_238467_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010);
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && func_231178_ax__()) {
            func_231175_as__();
            return true;
        }
        return false;
    }

    public boolean func_231042_a_(char codePoint, int modifiers) {
        return false;
    }

    public boolean func_231178_ax__() {
        return true;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public void func_231164_f_() {
    }
}
