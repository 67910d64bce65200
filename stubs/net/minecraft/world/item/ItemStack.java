// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    private int count = 1;

    public ItemStack(ItemLike item) {
        this.item = item.m_5456_();
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.values().contains(item);
    }

    public void m_41774_(int amount) {
        // A count of zero or less does not make the stack empty here, unlike Minecraft.
        count -= amount;
    }
}
