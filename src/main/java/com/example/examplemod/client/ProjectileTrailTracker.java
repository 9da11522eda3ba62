package com.example.examplemod.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.util.math.vector.Vector3d;

/** Recent positions of every thrown item in the world, for the Projectile ESP trails. */
public class ProjectileTrailTracker {

    /** Max points per trail, as SprintTrailTracker keeps. */
    private static final int MAX_POINTS = 20;

    /**
     * Keyed by entity id. Each trail has its oldest point at the head and newest at the tail.
     */
    private static final Map<Integer, LinkedList<Vector3d>> TRAILS = new LinkedHashMap<>();

    /** Records where each thrown item is now and drops the trails of those that left the world. */
    public static void tick() {
        Minecraft mc = Minecraft.func_71410_x();
        Set<Integer> present = new HashSet<>();
        if (mc.field_71441_e != null) {
            for (Entity entity : mc.field_71441_e.func_217416_b()) {
                if (!(entity instanceof ProjectileItemEntity)) {
                    continue;
                }
                LinkedList<Vector3d> trail = TRAILS.computeIfAbsent(entity.func_145782_y(), id -> new LinkedList<>());
                trail.addLast(entity.func_213303_ch());
                while (trail.size() > MAX_POINTS) {
                    trail.removeFirst();
                }
                present.add(entity.func_145782_y());
            }
        }
        TRAILS.keySet().retainAll(present);
    }

    public static List<List<Vector3d>> getTrails() {
        return new ArrayList<>(TRAILS.values());
    }
}
