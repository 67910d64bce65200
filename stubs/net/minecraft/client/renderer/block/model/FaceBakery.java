// Stand-in for Minecraft's FaceBakery.
package net.minecraft.client.renderer.block.model;

import org.joml.Vector3f;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class FaceBakery {
    public BakedQuad m_111600_(Vector3f from, Vector3f to, BlockElementFace face, TextureAtlasSprite sprite, Direction direction, BlockModelRotation modelState, BlockElementRotation rotation, boolean shade, ResourceLocation modelLocation) {
        // Keeps only the face's raw UVs, unlike Minecraft, which bakes positioned, rotated vertex
        // data.
        return new BakedQuad(direction, sprite, face.uv().uvs());
    }
}
