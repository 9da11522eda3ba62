// Stand-in for the host: Minecraft 1.16.5's FontRenderer, not the real class. GUI text is painted with an installed
// font; text drawn with a world matrix is printed, one line each.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.math.vector.Matrix4f;

public class FontRenderer {
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    public int func_78256_a(String text) {
        return METRICS.stringWidth(text);
    }

    /** As in the game, a colour with no alpha bits is drawn opaque. */
    private static int opaqueIfNoAlpha(int color) {
        return (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
    }

    public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
        color = opaqueIfNoAlpha(color);
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        int shadow = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
        Minecraft.func_71410_x().func_228018_at_().drawText(matrix, text, x + 1.0F, y + 1.0F, shadow, FONT);
        Minecraft.func_71410_x().func_228018_at_().drawText(matrix, text, x, y, color, FONT);
        return (int) x + func_78256_a(text) + 1;
    }

    public int func_228079_a_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix,
            IRenderTypeBuffer buffer, boolean transparentIn, int colorBackgroundIn, int packedLight) {
        float[] at = matrix.transform(x, y, 0.0F);
        System.out.println(String.format(Locale.ROOT, "world text \"%s\" #%08X background #%08X at %.2f %.2f %.2f",
                text, opaqueIfNoAlpha(color), colorBackgroundIn, at[0], at[1], at[2]));
        return (int) x + func_78256_a(text);
    }
}
