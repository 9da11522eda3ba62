package com.example.examplemod.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;

/** Items the player has used, and how much of each one's cooldown is still to run. */
public class HolyItemTracker {

    /**
     * Display name to item, in first-use order. The cooldown itself is read from the player's cooldown tracker, which
     * the server fills after the use.
     */
    private static final Map<String, Item> USED = new LinkedHashMap<>();

    public static void onUse(ItemStack stack) {
        if (!stack.func_190926_b()) {
            USED.put(stack.func_200301_q().getString(), stack.func_77973_b());
        }
    }

    /** Display name to remaining cooldown, 1 just started to 0 over; items with no cooldown running are left out. */
    public static Map<String, Float> getActive() {
        Map<String, Float> active = new LinkedHashMap<>();
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            return active;
        }
        CooldownTracker cooldowns = mc.field_71439_g.func_184811_cZ();
        for (Map.Entry<String, Item> entry : USED.entrySet()) {
            float remaining = cooldowns.func_185143_a(entry.getValue(), mc.func_184121_ak());
            if (remaining > 0.0F) {
                active.put(entry.getKey(), remaining);
            }
        }
        return active;
    }
}
