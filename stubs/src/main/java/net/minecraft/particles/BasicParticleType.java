// Stand-in for the host: Minecraft 1.16.5's BasicParticleType, not the real class.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
    private final String name;

    BasicParticleType(String name) {
        this.name = name;
    }

    @Override
    public String func_197555_a() {
        return "minecraft:" + name;
    }
}
