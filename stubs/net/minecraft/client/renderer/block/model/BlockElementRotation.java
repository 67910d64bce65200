// Stand-in for Minecraft's BlockElementRotation.
package net.minecraft.client.renderer.block.model;

public class BlockElementRotation {
}
