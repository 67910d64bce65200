// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/**
 * Every method has a default here, whereas Minecraft leaves the vanilla ones abstract.
 */
public interface BakedModel {
    default List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return List.of();
    }

    default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random, ModelData data, RenderType renderType) {
        return m_213637_(state, side, random);
    }

    default boolean m_7541_() {
        return true;
    }

    default boolean m_7539_() {
        return false;
    }

    default boolean m_7547_() {
        return true;
    }

    default boolean m_7521_() {
        return false;
    }

    default TextureAtlasSprite m_6160_() {
        return null;
    }

    default ItemOverrides m_7343_() {
        return ItemOverrides.f_111734_;
    }
}
