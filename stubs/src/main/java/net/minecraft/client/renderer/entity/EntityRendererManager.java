// Stand-in for the host: Minecraft 1.16.5's EntityRendererManager, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.math.vector.Quaternion;

public class EntityRendererManager {
    /** The camera's turn is not followed here: it always faces along +Z. */
    public Quaternion func_229098_b_() {
        return new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
    }
}
