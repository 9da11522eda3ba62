// Stand-in for the host: Minecraft 1.16.5's Items, not the real class: only the items the mod names.
package net.minecraft.item;

public class Items {
    public static final Item field_196182_dv = register("skeleton_skull");
    public static final Item field_196183_dw = register("wither_skeleton_skull");
    public static final Item field_196186_dz = register("zombie_head");
    public static final Item field_196185_dy = register("creeper_head");
    public static final Item field_151079_bi = register("ender_pearl");

    private static Item register(String key) {
        return new Item(new Item.Properties()).setRegistryName(key);
    }
}
