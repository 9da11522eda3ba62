// Stand-in for the host: Minecraft 1.16.5's CooldownTracker, not the real class. Cooldowns count in client ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    /** Item to {start tick, end tick}. */
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    /** The part of the cooldown still to run, 1 when just set and 0 when over. */
    public float func_185143_a(Item item, float partialTicks) {
        int[] span = cooldowns.get(item);
        if (span == null) {
            return 0.0F;
        }
        float left = span[1] - (ticks + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / (span[1] - span[0])));
    }

    public void func_185144_a() {
        ticks++;
        cooldowns.values().removeIf(span -> span[1] <= ticks);
    }

    public void func_185145_a(Item item, int ticksIn) {
        cooldowns.put(item, new int[]{ticks, ticks + ticksIn});
    }
}
