// Stand-in for the host: Minecraft 1.16.5's Item, not the real class.
package net.minecraft.item;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.maxDamage = properties.maxDamage;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    /** The English name, from the registry name: "diamond_helmet" is "Diamond Helmet". */
    public ITextComponent func_200295_i(ItemStack stack) {
        StringBuilder name = new StringBuilder();
        for (String word : getRegistryName().func_110623_a().split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return new StringTextComponent(name.toString());
    }

    public static class Properties {
        private int maxDamage;

        public Item.Properties func_200918_c(int maxDamageIn) {
            this.maxDamage = maxDamageIn;
            return this;
        }
    }
}
