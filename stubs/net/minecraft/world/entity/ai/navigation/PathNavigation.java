// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private final Mob mob;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Sets a straight move target and always returns true, unlike Minecraft, which plans a path
     * and may fail.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        mob.m_21566_().m_6849_(x, y, z, speed);
        return true;
    }
}
