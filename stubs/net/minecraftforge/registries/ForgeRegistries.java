// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>();

    static { // the game's own items are there before any mod's
        // Only these four game items are present; Forge's item registry holds every game item.
        ITEMS.register(new ResourceLocation("glowstone_dust"), Items.f_42525_);
        ITEMS.register(new ResourceLocation("redstone"), Items.f_42451_);
        ITEMS.register(new ResourceLocation("honeycomb"), Items.f_42784_);
        ITEMS.register(new ResourceLocation("iron_axe"), Items.IRON_AXE);
    }
}
