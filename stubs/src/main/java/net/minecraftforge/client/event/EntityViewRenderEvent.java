// Stand-in for the host: Forge 36's EntityViewRenderEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityViewRenderEvent extends Event {
    /**
     * Renderer, view info and partial ticks are dropped; Forge's event keeps them and offers
     * getters for each.
     */
    public EntityViewRenderEvent(GameRenderer renderer, ActiveRenderInfo info, double renderPartialTicks) {
    }

    /** Only a canceled event's density is used. */
    @Cancelable
    public static class FogDensity extends EntityViewRenderEvent {
        private float density;

        public FogDensity(GameRenderer renderer, ActiveRenderInfo info, double renderPartialTicks, float density) {
            super(renderer, info, renderPartialTicks);
            this.density = density;
        }

        public float getDensity() {
            return density;
        }

        public void setDensity(float density) {
            this.density = density;
        }
    }

    public static class FOVModifier extends EntityViewRenderEvent {
        private double fov;

        public FOVModifier(GameRenderer renderer, ActiveRenderInfo info, double renderPartialTicks, double fov) {
            super(renderer, info, renderPartialTicks);
            this.fov = fov;
        }

        public double getFOV() {
            return fov;
        }

        public void setFOV(double fov) {
            this.fov = fov;
        }
    }
}
