package com.example.examplemod.client;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.util.math.vector.Vector3d;

/** Bounded list of recent positions used by the Sprint Trail module. */
public class SprintTrailTracker {

    /** Max trail length. */
    private static final int MAX_POINTS = 20;

    /**
     * Oldest point is at the head and newest at the tail.
     */
    private static final LinkedList<Vector3d> POINTS = new LinkedList<>();

    public static void record(Vector3d pos) {
        POINTS.addLast(pos);
        // Trims from the oldest end so at most MAX_POINTS remain.
        while (POINTS.size() > MAX_POINTS) {
            POINTS.removeFirst();
        }
    }

    /** Drops the oldest point so the trail shrinks over time. */
    public static void decay() {
        if (!POINTS.isEmpty()) {
            POINTS.removeFirst();
        }
    }

    public static List<Vector3d> getPoints() {
        // Returns the live list, so callers see later record and decay changes.
        return POINTS;
    }
}
