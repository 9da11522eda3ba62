// Stand-in for the host: Minecraft 1.16.5's Effect, not the real class: an effect is its English name here.
package net.minecraft.potion;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Effect {
    private final String name;

    public Effect(String name) {
        this.name = name;
    }

    public ITextComponent func_199286_c() {
        return new StringTextComponent(name);
    }
}
