// Stand-in for the host: Minecraft 1.16.5's RenderSystem, not the real class. It keeps the scissor box and the
// fixed-function matrix that the item renderer draws through.
package com.mojang.blaze3d.systems;

import java.awt.Rectangle;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;

public final class RenderSystem {
    private static Rectangle scissor;
    private static final Deque<Matrix4f> MATRICES = new ArrayDeque<>();

    static {
        MATRICES.push(new Matrix4f());
    }

    private RenderSystem() {
    }

    /** x, y, width, height in framebuffer pixels, the origin at the bottom left as OpenGL has it. */
    public static void enableScissor(int x, int y, int width, int height) {
        scissor = new Rectangle(x, y, width, height);
    }

    public static void disableScissor() {
        scissor = null;
    }

    public static Rectangle getScissor() {
        return scissor;
    }

    public static void pushMatrix() {
        MATRICES.push(new Matrix4f(MATRICES.peek()));
    }

    public static void popMatrix() {
        MATRICES.pop();
    }

    public static void translatef(float x, float y, float z) {
        MATRICES.peek().mul(Matrix4f.translation(x, y, z));
    }

    public static void scalef(float x, float y, float z) {
        MATRICES.peek().mul(Matrix4f.scaling(x, y, z));
    }

    public static Matrix4f getMatrix() {
        return MATRICES.peek();
    }
}
