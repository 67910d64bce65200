/*
 * Declares one block-entity type, registered as "normal_glass", that all four glass blocks from
 * UglyGlassModBlocks share. Nothing here is registered unless register is called with the mod
 * event bus.
 */
package org.lorvoto.lorvoto.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.lorvoto.lorvoto.UglyGlassMod;
import org.lorvoto.lorvoto.block.block_entity.NormalGlassBlockEntity;

public class UglyGlassModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, UglyGlassMod.MODID);

    /**
     * The builder sits inside the supplier lambda, so the four block registry objects are read
     * only when the registry runs that supplier, not when this class loads.
     */
    public static final RegistryObject<BlockEntityType<NormalGlassBlockEntity>> normal_glass =
            BLOCK_ENTITIES.register("normal_glass",
                    () -> BlockEntityType.Builder.m_155273_(NormalGlassBlockEntity::new,
                            UglyGlassModBlocks.classic_glass.get(),
                            UglyGlassModBlocks.creeper_glass.get(),
                            UglyGlassModBlocks.transparent_glass.get(),
                            UglyGlassModBlocks.dot_matrix_glass.get()).m_58966_(null)
            );


    /**
     * Attaches the deferred register to the given bus, which is what makes the supplier above run.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
