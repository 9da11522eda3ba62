// Stand-in for the host: Minecraft 1.16.5's ActiveRenderInfo, not the real class: the camera is the player's eyes.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.vector.Vector3d;

public class ActiveRenderInfo {
    public Vector3d func_216785_c() {
        return Minecraft.func_71410_x().field_71439_g.func_174824_e(1.0F);
    }
}
