// Stand-in for the host: Minecraft 1.16.5's GameSettings, not the real class: the game's defaults.
package net.minecraft.client;

import net.minecraft.client.settings.GraphicsFanciness;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.ParticleStatus;

public class GameSettings {
    public double field_74333_Y = 0.5;
    public double field_74334_X = 70.0;
    public ParticleStatus field_74362_aa = ParticleStatus.ALL;
    public GraphicsFanciness field_238330_f_ = GraphicsFanciness.FANCY;
    public final KeyBinding field_74351_w = new KeyBinding("key.forward", 87, "key.categories.movement");
    public final KeyBinding field_74370_x = new KeyBinding("key.left", 65, "key.categories.movement");
    public final KeyBinding field_74368_y = new KeyBinding("key.back", 83, "key.categories.movement");
    public final KeyBinding field_74366_z = new KeyBinding("key.right", 68, "key.categories.movement");
    public final KeyBinding field_74314_A = new KeyBinding("key.jump", 32, "key.categories.movement");
    public final KeyBinding field_228046_af_ = new KeyBinding("key.sneak", 340, "key.categories.movement");
    public KeyBinding[] field_74324_K = {field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A, field_228046_af_};

    /** The chat-only text background is on by default, so the asked opacity stands. */
    public float func_216840_a(float opacity) {
        return opacity;
    }
}
