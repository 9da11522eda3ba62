// Stand-in for the host: Minecraft 1.16.5's RedstoneParticleData, not the real class.
package net.minecraft.particles;

import java.util.Locale;

public class RedstoneParticleData implements IParticleData {
    private final float red, green, blue, alpha;

    public RedstoneParticleData(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        // Unclamped here; Minecraft clamps this value to 0.01 through 4.
        this.alpha = alpha;
    }

    @Override
    public String func_197555_a() {
        return String.format(Locale.ROOT, "minecraft:dust %.2f %.2f %.2f %.2f", red, green, blue, alpha);
    }
}
