package com.example.examplemod.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when an entity was last hit so the renderer can flash its model.
 */
public class HitFlashTracker {

    /** How long the flash lasts, fading out. */
    private static final long FADE_MS = 400;

    /**
     * Entity id to hit time in ms. Entries are removed only when getAlpha finds them expired.
     */
    private static final Map<Integer, Long> HITS = new HashMap<>();

    /** Record that the entity with this id was just hit. */
    public static void onHit(int entityId) {
        // A repeat hit restarts the fade from full.
        HITS.put(entityId, System.currentTimeMillis());
    }

    /** Fade amount for this entity, 0 (no flash) to 1 (full flash). */
    public static float getAlpha(int entityId) {
        Long time = HITS.get(entityId);
        if (time == null) return 0f;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed >= FADE_MS) {
            HITS.remove(entityId);
            return 0f;
        }
        // Linear fade, e.g. 100 ms after the hit gives 1 - 100/400 = 0.75.
        return 1f - (elapsed / (float) FADE_MS);
    }
}
