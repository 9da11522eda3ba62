// Stand-in for the host: Forge 36's RenderLivingEvent, not the real class.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final LivingEntity entity;
    private final MatrixStack matrixStack;
    private final IRenderTypeBuffer buffers;
    private final int light;

    /**
     * Renderer and partial tick are dropped; Forge keeps both behind getters.
     */
    public RenderLivingEvent(LivingEntity entity, LivingRenderer<T, M> renderer, float partialRenderTick,
            MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
        this.entity = entity;
        this.matrixStack = matrixStack;
        this.buffers = buffers;
        this.light = light;
    }

    @SuppressWarnings("unchecked")
    public T getEntity() {
        return (T) entity;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public IRenderTypeBuffer getBuffers() {
        return buffers;
    }

    public int getLight() {
        return light;
    }

    /**
     * Forge also has a cancelable Pre, fired before drawing; only Post exists here.
     */
    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(LivingEntity entity, LivingRenderer<T, M> renderer, float partialTick, MatrixStack matrixStack,
                IRenderTypeBuffer buffers, int light) {
            super(entity, renderer, partialTick, matrixStack, buffers, light);
        }
    }
}
