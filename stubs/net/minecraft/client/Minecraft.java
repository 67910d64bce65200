// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final ResourceLocation MISSING = new ResourceLocation("missingno");
    private final BlockColors blockColors = new BlockColors();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public BlockColors m_91298_() {
        return blockColors;
    }

    /** The block atlas: a sprite named after the location, or the missing sprite where assets/ns/textures/path.png is not on the class path. */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        return location -> new TextureAtlasSprite(Minecraft.class.getResource("/assets/" + location.m_135827_() + "/textures/" + location.m_135815_() + ".png") != null ? location : MISSING);
    }
}
