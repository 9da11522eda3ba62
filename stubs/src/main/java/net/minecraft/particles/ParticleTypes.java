// Stand-in for the host: Minecraft 1.16.5's ParticleTypes, not the real class: only the particles the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197624_q = new BasicParticleType("end_rod");
    public static final BasicParticleType field_197631_x = new BasicParticleType("flame");
}
