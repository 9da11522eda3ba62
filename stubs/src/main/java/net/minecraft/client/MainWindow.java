// Stand-in for the host: Minecraft 1.16.5's MainWindow, not the real class. The window is a java.awt image of its
// GUI size at GUI scale 1; the GUI calls paint onto it, clipped by RenderSystem's scissor.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import net.minecraft.util.math.vector.Matrix4f;

public final class MainWindow {
    /** What a blit paints where its texture is missing. */
    public static final int MISSING_TEXTURE_COLOR = 0xFFFF00FF;
    private final BufferedImage image;

    public MainWindow(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int func_198107_o() {
        return image.getWidth();
    }

    public int func_198087_p() {
        return image.getHeight();
    }

    public double func_198100_s() {
        return 1.0;
    }

    public int func_198091_l() {
        return image.getHeight();
    }

    public BufferedImage getImage() {
        return image;
    }

    private Graphics2D graphics() {
        Graphics2D g = image.createGraphics();
        Rectangle scissor = RenderSystem.getScissor();
        if (scissor != null) {
            g.clipRect(scissor.x, func_198091_l() - scissor.y - scissor.height, scissor.width, scissor.height);
        }
        return g;
    }

    /** Paints the whole window one colour, replacing what was there. */
    public void clear(int argb) {
        Graphics2D g = image.createGraphics();
        g.setComposite(AlphaComposite.Src);
        g.setColor(new Color(argb, true));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
    }

    /** Blends a rectangle whose corners are carried through the matrix. */
    public void fill(Matrix4f matrix, float x1, float y1, float x2, float y2, int argb) {
        float[] a = matrix.transform(x1, y1, 0.0F);
        float[] b = matrix.transform(x2, y2, 0.0F);
        int left = Math.round(Math.min(a[0], b[0]));
        int top = Math.round(Math.min(a[1], b[1]));
        int right = Math.round(Math.max(a[0], b[0]));
        int bottom = Math.round(Math.max(a[1], b[1]));
        Graphics2D g = graphics();
        g.setColor(new Color(argb, true));
        g.fillRect(left, top, right - left, bottom - top);
        g.dispose();
    }

    /** Draws the texture's part u0..u1, v0..v1 (fractions of its size) into the rectangle; no texture: the flat colour. */
    public void blit(Matrix4f matrix, int x, int y, int width, int height, BufferedImage texture, float u0, float v0, float u1, float v1) {
        if (texture == null) {
            fill(matrix, x, y, x + width, y + height, MISSING_TEXTURE_COLOR);
            return;
        }
        float[] a = matrix.transform(x, y, 0.0F);
        float[] b = matrix.transform(x + width, y + height, 0.0F);
        Graphics2D g = graphics();
        g.drawImage(texture, Math.round(a[0]), Math.round(a[1]), Math.round(b[0]), Math.round(b[1]),
                Math.round(u0 * texture.getWidth()), Math.round(v0 * texture.getHeight()),
                Math.round(u1 * texture.getWidth()), Math.round(v1 * texture.getHeight()), null);
        g.dispose();
    }

    /** Draws text whose cell's top left is (x, y). */
    public void drawText(Matrix4f matrix, String text, float x, float y, int argb, Font font) {
        float[] at = matrix.transform(x, y, 0.0F);
        Graphics2D g = graphics();
        g.setFont(font);
        g.setColor(new Color(argb, true));
        g.drawString(text, at[0], at[1] + 8.0F);
        g.dispose();
    }
}
