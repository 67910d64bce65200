/*
 * Gives each of the four glass blocks a BlockItem under the same id, so the blocks can exist as
 * items, and the creative tab lists these items.
 */
package org.lorvoto.lorvoto.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.lorvoto.lorvoto.block.UglyGlassModBlocks;

public class UglyGlassModItems {
  /**
   * Every id below becomes lorvoto:<name>, and the namespace must match the mod id used by the
   * blocks, the tab and the event subscriber.
   */
  public static final DeferredRegister<Item> ITEMS =
      DeferredRegister.create(ForgeRegistries.ITEMS, "lorvoto");

  /**
   * Each supplier calls get() on the matching block, so it may run only after the blocks are
   * registered. Forge fills the block registry before the item registry, which keeps this order
   * valid.
   */
  public static final RegistryObject<Item> classic_glass =
      ITEMS.register(
          "classic_glass",
          () -> new BlockItem(UglyGlassModBlocks.classic_glass.get(), new Item.Properties()));

  public static final RegistryObject<Item> transparent_glass =
      ITEMS.register(
          "transparent_glass",
          () -> new BlockItem(UglyGlassModBlocks.transparent_glass.get(), new Item.Properties()));

  public static final RegistryObject<Item> dot_matrix_glass =
      ITEMS.register(
          "dot_matrix_glass",
          () -> new BlockItem(UglyGlassModBlocks.dot_matrix_glass.get(), new Item.Properties()));

  public static final RegistryObject<Item> creeper_glass =
      ITEMS.register(
          "creeper_glass",
          () -> new BlockItem(UglyGlassModBlocks.creeper_glass.get(), new Item.Properties()));

  /**
   * Until ITEMS is attached to the given bus, every RegistryObject here stays empty and get() on
   * it fails, including the calls made from the creative tab.
   */
  public static void register(IEventBus eventBus) {
    ITEMS.register(eventBus);
  }
}
