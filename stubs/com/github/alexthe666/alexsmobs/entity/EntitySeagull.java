// Stand-in for Alex's Mobs' EntitySeagull.
package com.github.alexthe666.alexsmobs.entity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class EntitySeagull extends PathfinderMob {
    private boolean flying;

    public EntitySeagull(Level level) {
        super(level);
    }

    public boolean m_29443_() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }
}
