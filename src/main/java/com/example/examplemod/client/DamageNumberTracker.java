package com.example.examplemod.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tracks per-entity damage for the floating damage-number overlay. */
public class DamageNumberTracker {

    /**
     * Expired numbers are pruned only when getActive is called for that entity, not on a timer.
     */
    static final long LIFETIME_MS = 900; // how long numbers stay visible
    public static final class DamageNumber {
        public final float amount;
        public final long spawnTime;
        DamageNumber(float amount, long spawnTime) {
            this.amount = amount;
            this.spawnTime = spawnTime;
        }
    }

    /**
     * Keyed by entity id. Nothing here ever removes an entry, so every id seen keeps its last
     * health.
     */
    private static final Map<Integer, Float> LAST_HEALTH = new HashMap<>();
    private static final Map<Integer, List<DamageNumber>> ACTIVE = new HashMap<>();
    /** Records the entity's current health and spawns a number when it dropped. */
    public static void update(int entityId, float currentHealth) {
        Float last = LAST_HEALTH.get(entityId);
        // The 0.01 margin ignores tiny float drift. The first sighting, a rise in health or a
        // negative value spawns nothing, but the new health is still stored below.
        if (last != null && currentHealth < last - 0.01f && currentHealth >= 0) {
            // e.g. 20.0 falling to 14.5 spawns a number of 5.5.
            float dealt = last - currentHealth;
            ACTIVE.computeIfAbsent(entityId, k -> new ArrayList<>())
                    .add(new DamageNumber(dealt, System.currentTimeMillis()));
        }
        LAST_HEALTH.put(entityId, currentHealth);
    }

    /** Returns active (non-expired) damage numbers for an entity. */
    public static List<DamageNumber> getActive(int entityId) {
        List<DamageNumber> list = ACTIVE.get(entityId);
        if (list == null) return Collections.emptyList();
        long now = System.currentTimeMillis();
        // Prunes the stored list itself, and the live list is returned rather than a copy.
        list.removeIf(n -> now - n.spawnTime > LIFETIME_MS);
        return list;
    }
}
