// Stand-in for Minecraft 1.20.1's Items: the toast's icon item.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item("air");
    public static final Item f_42127_ = new Item("barrier");
}
