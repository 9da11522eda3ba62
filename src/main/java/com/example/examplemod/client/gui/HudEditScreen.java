package com.example.examplemod.client.gui;

import com.example.examplemod.client.HudLayout;
import com.example.examplemod.module.Module;
import com.example.examplemod.module.ModuleCategory;
import com.example.examplemod.module.ModuleManager;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

/**
 * Lets the user drag the enabled HUD elements across the screen. The HUD keeps drawing under this screen; this one
 * outlines each element where it was last drawn and stores a dragged element's new spot in HudLayout.
 */
public class HudEditScreen extends Screen {

    /** Grab area of an element: this wide, and 11 px per HUD line tall. */
    private static final int HANDLE_WIDTH = 90;

    private Module dragged = null;
    private double grabX, grabY;

    public HudEditScreen() {
        super(new StringTextComponent("Edit HUD Layout"));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        String hint = "Перетягни елементи HUD мишею · Esc — готово";
        field_230712_o_.func_238405_a_(matrixStack, hint, (field_230708_k_ - field_230712_o_.func_78256_a(hint)) / 2f,
            field_230709_l_ - 20, 0xFFE8E6F0);
        for (Module module : ModuleManager.getByCategory(ModuleCategory.HUD)) {
            int[] box = handleOf(module);
            if (box == null) continue;
            int color = module == dragged ? 0xFF22D3EE : 0x999B5DE5;
            AbstractGui.func_238467_a_(matrixStack, box[0], box[1], box[2], box[1] + 1, color);
            AbstractGui.func_238467_a_(matrixStack, box[0], box[3] - 1, box[2], box[3], color);
            AbstractGui.func_238467_a_(matrixStack, box[0], box[1], box[0] + 1, box[3], color);
            AbstractGui.func_238467_a_(matrixStack, box[2] - 1, box[1], box[2], box[3], color);
        }
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /** x1, y1, x2, y2 around an enabled element's last drawn spot, or null. */
    private static int[] handleOf(Module module) {
        int[] pos = HudLayout.getDrawn(module.getName());
        if (!module.isEnabled() || pos == null) return null;
        int height = 11 * Math.max(1, module.getHudLines());
        return new int[]{pos[0] - 2, pos[1] - 2, pos[0] + HANDLE_WIDTH, pos[1] + height};
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            for (Module module : ModuleManager.getByCategory(ModuleCategory.HUD)) {
                int[] box = handleOf(module);
                if (box != null && mouseX >= box[0] && mouseX <= box[2] && mouseY >= box[1] && mouseY <= box[3]) {
                    int[] pos = HudLayout.getDrawn(module.getName());
                    dragged = module;
                    grabX = mouseX - pos[0];
                    grabY = mouseY - pos[1];
                    return true;
                }
            }
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragged != null && button == 0) {
            // Kept on screen, at least 10 px of the element inside the right and bottom edges.
            int x = Math.max(0, Math.min(field_230708_k_ - 10, (int) Math.round(mouseX - grabX)));
            int y = Math.max(0, Math.min(field_230709_l_ - 10, (int) Math.round(mouseY - grabY)));
            HudLayout.set(dragged.getName(), x, y);
            return true;
        }
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        if (dragged != null && button == 0) {
            dragged = null;
            return true;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }
}
