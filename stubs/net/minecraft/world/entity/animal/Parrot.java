// Stand-in for Minecraft's Parrot.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.level.Level;

public class Parrot extends PathfinderMob {
    public Parrot(Level level) {
        super(level);
        moveControl = new FlyingMoveControl();
    }
}
