// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    /** Glowstone dust. */
    public static final Item f_42525_ = new Item(new Item.Properties());
    /** Redstone dust. */
    public static final Item f_42451_ = new Item(new Item.Properties());
    /** Honeycomb. */
    public static final Item f_42784_ = new Item(new Item.Properties());
    /** An axe, in the axes tag; the mod does not name it. */
    public static final Item IRON_AXE = new Item(new Item.Properties());
}
