// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

/**
 * Keeps raw UVs, unlike Minecraft's BakedQuad, which holds packed vertex data.
 */
public record BakedQuad(Direction direction, TextureAtlasSprite sprite, float[] uv) {
}
