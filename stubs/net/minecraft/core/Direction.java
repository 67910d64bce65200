// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int x;
    final int y;
    final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f m_253071_() {
        return new Vector3f(x, y, z);
    }

    /** A rotation taking UP onto this direction. */
    public Quaternionf m_253075_() {
        return new Quaternionf().rotationTo(0, 1, 0, x, y, z);
    }
}
