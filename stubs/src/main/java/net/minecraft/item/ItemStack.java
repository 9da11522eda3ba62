// Stand-in for the host: Minecraft 1.16.5's ItemStack, not the real class: one item, its damage and a custom name.
package net.minecraft.item;

import net.minecraft.util.text.ITextComponent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);
    private final Item item;
    private int damage;
    private ITextComponent customName;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Only a null item is empty here; Minecraft also treats air and a zero count as empty.
     */
    public boolean func_190926_b() {
        return item == null;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77958_k() {
        return item == null ? 0 : item.func_77612_l();
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_196085_b(int damageIn) {
        this.damage = Math.max(0, damageIn);
    }

    public ITextComponent func_200301_q() {
        return customName != null ? customName : item.func_200295_i(this);
    }

    public ItemStack func_200302_a(ITextComponent name) {
        this.customName = name;
        return this;
    }
}
