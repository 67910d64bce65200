/*
 * On client setup, queues work that puts four glass blocks on one render type and registers an
 * identical lambda for each of them. Each lambda takes state, world, pos and tintIndex and returns
 * the color field of the NormalGlassBlockEntity at pos. It falls back to 0xffffff when pos or
 * world is null or no such entity is there, so an entity's color affects only its own position.
 */
package org.lorvoto.lorvoto.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lorvoto.lorvoto.block.UglyGlassModBlocks;
import org.lorvoto.lorvoto.block.block_entity.NormalGlassBlockEntity;

/**
 * Subscribed on the mod bus and only for Dist.CLIENT, so none of this registration runs on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "lorvoto", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class UglyGlassModClient {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the body on the main thread after the parallel setup dispatch, which
        // keeps the render-type and tint registration off worker threads.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(UglyGlassModBlocks.classic_glass.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(UglyGlassModBlocks.transparent_glass.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(UglyGlassModBlocks.dot_matrix_glass.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(UglyGlassModBlocks.creeper_glass.get(), RenderType.m_110466_());

            Minecraft.m_91087_().m_91298_().m_92589_((state, world, pos, tintIndex) -> {
                // Without both pos and world there is no entity to read. tintIndex is ignored, so
                // every tint index gets the same colour.
                if (pos != null && world != null) {
                    var blockEntity = world.m_7702_(pos);
                    if (blockEntity instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
                        return normalGlassBlockEntity.color;
                    }
                }
                return 0xffffff;
            }, UglyGlassModBlocks.classic_glass.get());

            // The lambdas for all four blocks are copies, so a change to the colour rule must be
            // made in each one.
            Minecraft.m_91087_().m_91298_().m_92589_((state, world, pos, tintIndex) -> {
                if (pos != null && world != null) {
                    var blockEntity = world.m_7702_(pos);
                    if (blockEntity instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
                        return normalGlassBlockEntity.color;
                    }
                }
                return 0xffffff;
            }, UglyGlassModBlocks.transparent_glass.get());

            Minecraft.m_91087_().m_91298_().m_92589_((state, world, pos, tintIndex) -> {
                if (pos != null && world != null) {
                    var blockEntity = world.m_7702_(pos);
                    if (blockEntity instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
                        return normalGlassBlockEntity.color;
                    }
                }
                return 0xffffff;
            }, UglyGlassModBlocks.dot_matrix_glass.get());

            Minecraft.m_91087_().m_91298_().m_92589_((state, world, pos, tintIndex) -> {
                if (pos != null && world != null) {
                    var blockEntity = world.m_7702_(pos);
                    if (blockEntity instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
                        return normalGlassBlockEntity.color;
                    }
                }
                return 0xffffff;
            }, UglyGlassModBlocks.creeper_glass.get());
        });
    }
}
