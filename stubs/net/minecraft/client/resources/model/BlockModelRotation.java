// Stand-in for Minecraft's BlockModelRotation.
package net.minecraft.client.resources.model;

public enum BlockModelRotation {
    X0_Y0
}
