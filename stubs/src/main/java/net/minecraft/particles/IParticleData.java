// Stand-in for the host: Minecraft 1.16.5's IParticleData, not the real interface.
package net.minecraft.particles;

public interface IParticleData {
    /** The particle as the /particle command writes it. */
    String func_197555_a();
}
