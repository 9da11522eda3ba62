package com.example.examplemod.client;

/** Timing of the pearl cooldown indicator: it grows in when a cooldown starts and flashes when it ends. */
public class PearlCooldownAnim {

    private static final long APPEAR_MS = 200;
    private static final long FLASH_MS = 500;

    private static float lastCooldown = 0.0F;
    private static long appearStart = 0;
    /** 0 means no flash since start. */
    private static long flashStart = 0;

    /** Called every frame with the cooldown fraction, 1 just thrown and 0 ready. */
    public static void update(float cooldown) {
        long now = System.currentTimeMillis();
        if (cooldown > 0.0F && lastCooldown <= 0.0F) {
            appearStart = now;
        } else if (cooldown <= 0.0F && lastCooldown > 0.0F) {
            flashStart = now;
        }
        lastCooldown = cooldown;
    }

    /** 0 to 1 over the first APPEAR_MS of a cooldown, then 1. */
    public static float getAppearScale() {
        return Math.min(1.0F, (System.currentTimeMillis() - appearStart) / (float) APPEAR_MS);
    }

    /** 1 when a cooldown has just ended, fading linearly to 0 over FLASH_MS. */
    public static float getReadyFlash() {
        if (flashStart == 0) {
            return 0.0F;
        }
        long elapsed = System.currentTimeMillis() - flashStart;
        return elapsed >= FLASH_MS ? 0.0F : 1.0F - elapsed / (float) FLASH_MS;
    }
}
