// Stand-in for the host: Minecraft 1.16.5's RenderType, not the real class: a name and a draw mode.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class RenderType extends RenderState {
    private final int drawMode;

    public RenderType(String name, VertexFormat format, int drawMode, int bufferSize, boolean useDelegate,
            boolean needsSorting, Runnable setupTask, Runnable clearTask) {
        super(name, setupTask, clearTask);
        this.drawMode = drawMode;
    }

    public static RenderType func_228632_a_(String name, VertexFormat format, int drawMode, int bufferSize, RenderType.State state) {
        // The state and buffer size are dropped; the game's type holds the state and sets it up
        // around each draw.
        return new RenderType(name, format, drawMode, bufferSize, false, false, () -> { }, () -> { });
    }

    /** The OpenGL primitive: 1 lines, 7 quads. */
    public int getDrawMode() {
        return drawMode;
    }

    @Override
    public String toString() {
        return field_228509_a_;
    }

    public static final class State {
        private State() {
        }

        public static RenderType.State.Builder func_228694_a_() {
            return new Builder();
        }

        public static class Builder {
            /**
             * Each setter returns the builder without keeping the state, unlike the game's
             * builder.
             */
            public Builder func_228726_a_(RenderState.TransparencyState state) {
                return this;
            }

            public Builder func_228714_a_(RenderState.CullState state) {
                return this;
            }

            public Builder func_228727_a_(RenderState.WriteMaskState state) {
                return this;
            }

            public Builder func_228718_a_(RenderState.LayerState state) {
                return this;
            }

            public Builder func_228720_a_(RenderState.LineState state) {
                return this;
            }

            public RenderType.State func_228728_a_(boolean outline) {
                return new State();
            }
        }
    }
}
