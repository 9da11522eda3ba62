// Stand-in for the host: Minecraft 1.16.5's IRenderTypeBuffer, not the real interface. Nothing is drawn: a flush
// prints each render type's vertices, summed per colour, with the box they span in camera space.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.util.math.vector.Matrix4f;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    class Impl implements IRenderTypeBuffer {
        private final Map<RenderType, Collector> pending = new LinkedHashMap<>();

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            // Each type keeps its own collector until it is flushed; the game's Impl shares one
            // builder among types without a fixed buffer and draws the last type once another is
            // asked for.
            return pending.computeIfAbsent(type, t -> new Collector());
        }

        public void func_228462_a_(RenderType type) {
            Collector collector = pending.remove(type);
            if (collector == null) {
                return;
            }
            String primitive = type.getDrawMode() == 1 ? "lines" : "quads";
            int perPrimitive = type.getDrawMode() == 1 ? 2 : 4;
            for (Map.Entry<Integer, float[]> group : collector.byColor.entrySet()) {
                float[] g = group.getValue();
                System.out.println(String.format(Locale.ROOT,
                        "world %s #%08X %d %s from %.2f %.2f %.2f to %.2f %.2f %.2f", type, group.getKey(),
                        (int) g[6] / perPrimitive, primitive, g[0], g[1], g[2], g[3], g[4], g[5]));
            }
        }

        public void func_228461_a_() {
            for (RenderType type : pending.keySet().toArray(new RenderType[0])) {
                func_228462_a_(type);
            }
        }
    }

    /** Per colour: min x y z, max x y z, vertex count. */
    final class Collector implements IVertexBuilder {
        private final Map<Integer, float[]> byColor = new LinkedHashMap<>();
        private float[] position;
        private int color;

        @Override
        public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
            position = matrix.transform(x, y, z);
            return this;
        }

        @Override
        public IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
            // Channels are rounded here, while the game's builder truncates them: 0.5 gives 128
            // here and 127 there.
            color = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
            return this;
        }

        @Override
        public void func_181675_d() {
            float[] g = byColor.computeIfAbsent(color, c -> new float[]{Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
                    -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, 0});
            for (int i = 0; i < 3; i++) {
                g[i] = Math.min(g[i], position[i]);
                g[i + 3] = Math.max(g[i + 3], position[i]);
            }
            g[6]++;
        }
    }
}
