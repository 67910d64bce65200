// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
    /**
     * Membership is fixed here, unlike Minecraft, where tag contents come from loaded data.
     */
    public static final TagKey<Item> f_271207_ = new TagKey<>(new ResourceLocation("axes"), Set.of(Items.IRON_AXE));
}
