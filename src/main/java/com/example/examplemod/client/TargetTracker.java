package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

/**
 * Tracks a single "sticky" target for the TargetHUD:
 * the panel keeps the current target and only switches when
 * another entity is hit 2 times in a row.
 */
public class TargetTracker {

    /**
     * -1 means no target, so a real id of -1 could never be tracked.
     */
    private static int targetId = -1;
    private static long lastHitTime = 0;
    private static long targetSetTime = 0;

    private static int candidateId = -1;
    private static int candidateHits = 0;

    /** How long the target panel stays after the last hit. */
    public static final long HOLD_MS = 3500;
    /** Fade-out duration at the end of the hold. */
    public static final long FADE_OUT_MS = 600;
    /** Fade-in duration when a new target appears. */
    public static final long FADE_IN_MS = 150;

    /** Registers a hit involving the given entity. */
    public static void onHit(LivingEntity entity) {
        long now = System.currentTimeMillis();
        int id = entity.func_145782_y();

        if (id == targetId) {
            // Same target — just refresh the hold timer.
            lastHitTime = now;
            // A hit on the current target drops any pending switch, so a candidate's two hits must
            // come with no target hit in between.
            candidateId = -1;
            candidateHits = 0;
            return;
        }

        if (targetId == -1) {
            // No target yet — accept instantly.
            targetId = id;
            targetSetTime = now;
            lastHitTime = now;
            candidateId = -1;
            candidateHits = 0;
            return;
        }

        // A different entity. Need 2 consecutive hits before switching.
        if (id == candidateId) {
            candidateHits++;
        } else {
            // A hit on any other entity restarts the count. With target T, the hits B, C, B leave
            // B at 1, not 2.
            candidateId = id;
            candidateHits = 1;
        }

        if (candidateHits >= 2) {
            // A switch takes over the hold timer and restarts the fade-in for the new target.
            targetId = id;
            targetSetTime = now;
            lastHitTime = now;
            candidateId = -1;
            candidateHits = 0;
        }
    }

    /** Returns the current target entity if it's alive and loaded, else null. */
    public static LivingEntity getTarget() {
        if (targetId == -1) return null;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return null;
        Entity entity = mc.field_71441_e.func_73045_a(targetId);
        if (entity instanceof LivingEntity && entity.func_70089_S()) {
            return (LivingEntity) entity;
        }
        // Entity is dead/gone — clear it.
        targetId = -1;
        return null;
    }

    /**
     * Returns a 0-1 alpha for the target panel:
     * fades in on appearing, holds, then fades out before hiding.
     * Returns -1 if no target / already hidden.
     */
    public static float getAlpha() {
        if (targetId == -1) return -1f;
        long now = System.currentTimeMillis();
        long sinceHit = now - lastHitTime;

        // Fully hidden — reset.
        if (sinceHit > HOLD_MS + FADE_OUT_MS) {
            // With the defaults, 3500 + 600 = 4100 ms after the last hit the target is dropped.
            // Like getTarget, this read changes state.
            targetId = -1;
            return -1f;
        }

        // Fade in right after acquisition.
        long sinceShown = now - targetSetTime;
        // e.g. 75 ms after acquisition gives 75/150 = 0.5.
        float fadeIn = Math.min(1f, sinceShown / (float) FADE_IN_MS);

        // Fade out after hold period expires.
        float fadeOut = (sinceHit > HOLD_MS)
                ? 1f - Math.min(1f, (sinceHit - HOLD_MS) / (float) FADE_OUT_MS)
                : 1f;

        // The smaller factor wins, so a new target never starts at full alpha. For fade-out, 3800
        // ms after the last hit gives 1 - 300/600 = 0.5.
        return Math.max(0f, Math.min(fadeIn, fadeOut));
    }
}
