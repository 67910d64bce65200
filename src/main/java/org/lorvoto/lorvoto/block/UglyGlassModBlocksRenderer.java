/*
 * Runs on the client only and listens on the mod event bus. When the baking result can be
 * modified, it replaces the baked model of each of the four glass blocks with a new
 * NormalBlockBakedModel. Each block then gets a separate model instance, which draws its faces
 * from block-entity model data. Each key is built from the mod id, the block name and an empty
 * variant string.
 */
package org.lorvoto.lorvoto.block;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lorvoto.lorvoto.UglyGlassMod;
import org.lorvoto.lorvoto.block.block_render.NormalBlockBakedModel;

@Mod.EventBusSubscriber(modid = UglyGlassMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class UglyGlassModBlocksRenderer {
    @SubscribeEvent
    public static void onModelBake(ModelEvent.ModifyBakingResult event) {
        // The key must equal the one the game built for this block, empty variant included;
        // otherwise containsKey is false and the model stays as loaded.
        ModelResourceLocation classicGlassModel = new ModelResourceLocation(UglyGlassMod.MODID, "classic_glass", "");
        // The put is done only for keys already present, so a block whose model was never loaded
        // gets no new entry.
        if (event.getModels().containsKey(classicGlassModel)) {
            event.getModels().put(classicGlassModel, new NormalBlockBakedModel());
        }
        ModelResourceLocation transparentGlassModel = new ModelResourceLocation(UglyGlassMod.MODID, "transparent_glass", "");
        if (event.getModels().containsKey(transparentGlassModel)) {
            event.getModels().put(transparentGlassModel, new NormalBlockBakedModel());
        }
        ModelResourceLocation dotMatrixGlassModel = new ModelResourceLocation(UglyGlassMod.MODID, "dot_matrix_glass", "");
        if (event.getModels().containsKey(dotMatrixGlassModel)) {
            event.getModels().put(dotMatrixGlassModel, new NormalBlockBakedModel());
        }
        ModelResourceLocation creeperGlassModel = new ModelResourceLocation(UglyGlassMod.MODID, "creeper_glass", "");
        if (event.getModels().containsKey(creeperGlassModel)) {
            event.getModels().put(creeperGlassModel, new NormalBlockBakedModel());
        }
    }
}
