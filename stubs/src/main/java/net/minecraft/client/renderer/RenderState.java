// Stand-in for the host: Minecraft 1.16.5's RenderState, not the real class: the states are named, not applied.
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

public abstract class RenderState {
    protected static final RenderState.TransparencyState field_228515_g_ = new TransparencyState("translucent_transparency", () -> { }, () -> { });
    protected static final RenderState.CullState field_228491_A_ = new CullState(false);
    protected static final RenderState.WriteMaskState field_228496_F_ = new WriteMaskState(true, false);
    protected static final RenderState.LayerState field_239235_M_ = new LayerState("view_offset_z_layering", () -> { }, () -> { });
    protected final String field_228509_a_;

    /**
     * The tasks are discarded, as are the cull flag, masks and line width passed to the
     * subclasses; the game's states keep these and use them when set up and cleared.
     */
    public RenderState(String name, Runnable setupTask, Runnable clearTask) {
        this.field_228509_a_ = name;
    }

    public static class TransparencyState extends RenderState {
        public TransparencyState(String name, Runnable setupTask, Runnable clearTask) {
            super(name, setupTask, clearTask);
        }
    }

    public static class CullState extends RenderState {
        public CullState(boolean cull) {
            super("cull", () -> { }, () -> { });
        }
    }

    public static class WriteMaskState extends RenderState {
        public WriteMaskState(boolean colorMask, boolean depthMask) {
            super("write_mask_state", () -> { }, () -> { });
        }
    }

    public static class LayerState extends RenderState {
        public LayerState(String name, Runnable setupTask, Runnable clearTask) {
            super(name, setupTask, clearTask);
        }
    }

    public static class LineState extends RenderState {
        public LineState(OptionalDouble width) {
            super("line_width", () -> { }, () -> { });
        }
    }
}
