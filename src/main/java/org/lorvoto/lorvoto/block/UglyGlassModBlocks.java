/*
 * Registers four glass blocks under the mod id through one deferred block register, each from its
 * own NormalGlassBlock supplier. Each block is therefore a separate instance. The RegistryObject
 * fields can be read only after register has attached BLOCKS to the mod event bus and the block
 * registry has run, so the block-entity type supplier depends on that order.
 */
package org.lorvoto.lorvoto.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.lorvoto.lorvoto.UglyGlassMod;
import org.lorvoto.lorvoto.block.blocks.NormalGlassBlock;

public class UglyGlassModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, UglyGlassMod.MODID);
    public static final RegistryObject<Block> classic_glass = BLOCKS.register("classic_glass", NormalGlassBlock::new);
    public static final RegistryObject<Block> transparent_glass = BLOCKS.register("transparent_glass", NormalGlassBlock::new);
    public static final RegistryObject<Block> dot_matrix_glass = BLOCKS.register("dot_matrix_glass", NormalGlassBlock::new);
    public static final RegistryObject<Block> creeper_glass = BLOCKS.register("creeper_glass", NormalGlassBlock::new);

    public static void register(
            IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    /**
     * Returns false for any arguments. The overload below does the same without the entity type,
     * so either one can serve as a method reference wherever its parameter list is expected.
     */
    public static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
        return false;
    }

    public static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return false;
    }

}
