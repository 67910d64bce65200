// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob extends Entity {
    public final GoalSelector f_21345_ = new GoalSelector();
    protected MoveControl moveControl = new MoveControl();
    private final PathNavigation navigation = new PathNavigation(this);

    public Mob(Level level) {
        super(level);
    }

    public MoveControl m_21566_() {
        return moveControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    @Override
    public void tick() {
        f_21345_.tick();
        // Moves straight toward the target, at most speed blocks a tick, with no physics, unlike
        // Minecraft's movement.
        if (moveControl.hasWanted) {
            Vec3 here = position();
            double dx = moveControl.wantedX - here.f_82479_, dy = moveControl.wantedY - here.f_82480_, dz = moveControl.wantedZ - here.f_82481_;
            double step = Math.min(1, moveControl.speed / Math.sqrt(dx * dx + dy * dy + dz * dz));
            setPos(here.f_82479_ + dx * step, here.f_82480_ + dy * step, here.f_82481_ + dz * step);
            moveControl.hasWanted = step < 1;
        }
    }
}
