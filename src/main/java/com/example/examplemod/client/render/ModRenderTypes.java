package com.example.examplemod.client.render;

import java.util.OptionalDouble;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import org.lwjgl.opengl.GL11;

/**
 * Untextured, translucent render types for the in-world overlays. Extends RenderType only to reach its protected
 * factory and states.
 */
public class ModRenderTypes extends RenderType {

    /** Position + colour quads: hit box tint, armor chips, nameplate bar. Both faces drawn. */
    public static final RenderType QUAD_COLOR = func_228632_a_("examplemod:quad_color",
            DefaultVertexFormats.field_181706_f, GL11.GL_QUADS, 256,
            RenderType.State.func_228694_a_()
                    .func_228726_a_(field_228515_g_)
                    .func_228714_a_(field_228491_A_)
                    .func_228727_a_(field_228496_F_)
                    .func_228728_a_(false));

    /** Position + colour lines, 2 px wide: projectile trails and the neon sprint line. */
    public static final RenderType LINES_COLOR = func_228632_a_("examplemod:lines_color",
            DefaultVertexFormats.field_181706_f, GL11.GL_LINES, 256,
            RenderType.State.func_228694_a_()
                    .func_228720_a_(new LineState(OptionalDouble.of(2.0)))
                    .func_228718_a_(field_239235_M_)
                    .func_228726_a_(field_228515_g_)
                    .func_228727_a_(field_228496_F_)
                    .func_228728_a_(false));

    private ModRenderTypes(String name, VertexFormat format, int drawMode, int bufferSize, boolean useDelegate,
                           boolean needsSorting, Runnable setupTask, Runnable clearTask) {
        super(name, format, drawMode, bufferSize, useDelegate, needsSorting, setupTask, clearTask);
    }
}
