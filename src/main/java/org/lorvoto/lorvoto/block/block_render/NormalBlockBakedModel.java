/*
 * Builds quads on each request from block-entity model data rather than keeping a fixed list.
 * getQuads looks up a sprite by the block's registry path under "block/", so each glass block
 * needs a texture with its own name. It then decodes the cull byte into per-face flags, and for
 * the requested side it bakes a face whose UVs come from the matching connect byte.
 */
package org.lorvoto.lorvoto.block.block_render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockElementFace;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.lorvoto.lorvoto.UglyGlassMod;
import org.lorvoto.lorvoto.block.block_entity.NormalGlassBlockEntity;

/**
 * Builds the full-cube quad of the asked side if that face is not culled, and none for no side. The
 * face texture is taken from one cell of an 8x8 grid in the block's sprite.
 */
public class NormalBlockBakedModel implements BakedModel {
    /**
     * These are the corners of the full cube in model units, 0 to 16 on each axis. They are public
     * static mutable vectors, so changing them reshapes every face this class bakes.
     */
    public static Vector3f from = new Vector3f(0.0F, 0.0F, 0.0F);
    public static Vector3f to = new Vector3f(16.0F, 16.0F, 16.0F);

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState t_blockstate, @Nullable Direction side, @NotNull RandomSource t_random, @NotNull ModelData t_modelData, @Nullable RenderType t_renderType) {
        // 在这里根据 t_blockstate 和 t_modelData 构建最终的方块模型
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(new ResourceLocation(UglyGlassMod.MODID, "block/" + ForgeRegistries.BLOCKS.getKey(t_blockstate.m_60734_()).m_135815_()));
        List<BakedQuad> list = new ArrayList<>();
        // The order of Direction.values() gives the face index that the cull bits and the connect
        // array share.
        Direction[] directions = Direction.values();
        byte[] uv_list = t_modelData.get(NormalGlassBlockEntity.connect_property);
        Byte cull_byte = t_modelData.get(NormalGlassBlockEntity.cull_property);
        // If either property is missing, for example when no block entity supplied data, no side
        // gets quads.
        if (cull_byte == null || uv_list == null) return new ArrayList<>();
        boolean[] cull = new boolean[8];
        for (int i = 0; i < 8; i++) {
            // Bit i goes to slot 7 - i, so the top bit fills slot 0. For example, cull byte -128
            // (bit 7 only) sets cull[0] alone and hides the face at direction index 0.
            cull[7 - i] = ((cull_byte >> i) & 1) == 1;
        }
        for (int i = 0; i < 6; i++) {
            // At most one face matches the requested side, so each call returns zero or one quad,
            // and a null side returns none.
            if (!cull[i] && directions[i] == side) {
                FaceBakery bakery = new FaceBakery();
                // uv_pos 10 gives uv_x 2 and uv_y 1, so the UV rectangle runs from 4,2 to 6,4 in
                // the 0 to 16 face space. That is one eighth of the sprite on each axis.
                int uv_pos = uv_list[i];
                int uv_x = uv_pos % 8;
                int uv_y = uv_pos / 8;
                BlockFaceUV uv = new BlockFaceUV(new float[]{uv_x * 16 / 8f, uv_y * 16 / 8f, (uv_x * 16 + 16) / 8f, (uv_y * 16 + 16) / 8f}, 0);
                BlockElementFace face = new BlockElementFace(directions[i], 0, "", uv);
                BakedQuad quad = bakery.m_111600_(from, to, face, sprite, directions[i], BlockModelRotation.X0_Y0, null, true, new ResourceLocation(UglyGlassMod.MODID, "normal_glass"));
                list.add(quad);
            }
        }
        return list;
    }

    /**
     * Returns an empty list, so callers that pass no model data get no geometry at all.
     */
    @Override
    public @NotNull List<BakedQuad> m_213637_(@Nullable BlockState blockState, @Nullable Direction direction, @NotNull RandomSource randomSource) {
        return List.of();
    }

    @Override
    public boolean m_7541_() {
        return true;
    }

    @Override
    public boolean m_7539_() {
        return true;
    }

    @Override
    public boolean m_7547_() {
        return true;
    }

    @Override
    public boolean m_7521_() {
        return true;
    }

    /**
     * Always looks up the classic_glass_block texture, whichever glass block this model replaced.
     */
    @Override
    public @NotNull TextureAtlasSprite m_6160_() {
        // 返回方块上使用的纹理精灵，这里使用任意纹理
        return Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(new ResourceLocation(UglyGlassMod.MODID, "block/classic_glass_block"));
    }

    @Override
    public @NotNull ItemOverrides m_7343_() {
        // 如果没有物品覆盖选项，可以返回一个默认实现
        return ItemOverrides.f_111734_;
    }
}
