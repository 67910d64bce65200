// Stand-in for Minecraft's BlockFaceUV.
package net.minecraft.client.renderer.block.model;

public record BlockFaceUV(float[] uvs, int rotation) {
}
