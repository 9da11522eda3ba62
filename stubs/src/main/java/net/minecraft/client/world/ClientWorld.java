// Stand-in for the host: Minecraft 1.16.5's ClientWorld, not the real class. Particles are printed, one line each.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public class ClientWorld extends World {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public Iterable<Entity> func_217416_b() {
        return new ArrayList<>(entities.values());
    }

    public void func_217411_a(int entityId, Entity entity) {
        entities.put(entityId, entity);
    }

    @Override
    public Entity func_73045_a(int id) {
        return entities.get(id);
    }

    /** Minimal particles show none of these, as in the game. */
    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (Minecraft.func_71410_x().field_71474_y.field_74362_aa == ParticleStatus.MINIMAL) {
            return;
        }
        System.out.println(String.format(Locale.ROOT, "particle %s at %.2f %.2f %.2f", particle.func_197555_a(), x, y, z));
    }

    /** One tick of every entity; entities that are no longer alive leave the world. */
    public void tickEntities() {
        for (Entity entity : func_217416_b()) {
            entity.func_70071_h_();
        }
        entities.values().removeIf(entity -> !entity.func_70089_S());
    }
}
