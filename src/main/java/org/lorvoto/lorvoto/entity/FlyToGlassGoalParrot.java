/*
 * Defines a movement goal for a PathfinderMob that, by rare random chance, finds the nearest
 * transparent_glass block and then steers the mob toward it. m_8036_ runs the search and allows
 * the goal only while the mob's move control is a FlyingMoveControl. m_8037_ steers toward the
 * block centre, or drops the target if the block is gone. m_8045_ calls m_6074_ on the mob once it
 * reaches the block. targetPos is the only mutable state these methods share, and null means no
 * target.
 */
package org.lorvoto.lorvoto.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.lorvoto.lorvoto.block.UglyGlassModBlocks;

public class FlyToGlassGoalParrot extends Goal {
    private final PathfinderMob parrot;
    /**
     * Set only by the search in m_8036_, and cleared when the block stops being transparent_glass,
     * when the move control changes, or when the mob arrives.
     */
    private BlockPos targetPos = null;

    public FlyToGlassGoalParrot(PathfinderMob parrot) {
        this.parrot = parrot;
        // Claims only the MOVE flag, so this goal competes only with other goals that also claim
        // movement.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        // The costly cube scan runs only while no target is held, and then only with probability
        // 0.00005 per call, which is about once per 20,000 calls.
        if (this.targetPos == null && this.parrot.m_21566_() instanceof FlyingMoveControl && Math.random() < 0.00005) {
            this.targetPos = this.findNearestBlock(this.parrot.m_9236_(), this.parrot.m_20183_(), UglyGlassModBlocks.transparent_glass.get());
        }

        return this.parrot.m_21566_() instanceof FlyingMoveControl && this.targetPos != null;
    }

    public void m_8056_() {
    }

    public void m_8037_() {
        if (this.targetPos != null) {
            Vec3 targetVec = Vec3.m_82512_(this.targetPos);
            // Rechecks the block on every call, so if it was broken or replaced, or the mob no
            // longer has a FlyingMoveControl, the target is dropped instead of followed.
            if (this.parrot.m_9236_().m_8055_(this.targetPos).m_60713_(UglyGlassModBlocks.transparent_glass.get()) && this.parrot.m_21566_() instanceof FlyingMoveControl) {
                this.parrot.m_21573_().m_26519_(targetVec.f_82479_, targetVec.f_82480_, targetVec.f_82481_, 3.2);
            } else {
                this.targetPos = null;
            }
        }
    }

    public boolean m_8045_() {
        if (this.targetPos == null) {
            return false;
        } else if (this.parrot.m_20183_().m_123314_(this.targetPos, 1.5)) {
            this.targetPos = null;
            this.parrot.m_6074_();
            return false;
        } else {
            return true;
        }
    }

    public BlockPos findNearestBlock(Level level, BlockPos origin, Block targetBlock) {
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;

        // Offsets from -32 to 32 give 65 values per axis, so each scan reads 65×65×65 = 274,625
        // block states.
        for(int x = -32; x <= 32; ++x) {
            for(int y = -32; y <= 32; ++y) {
                for(int z = -32; z <= 32; ++z) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60713_(targetBlock)) {
                        double dist = origin.m_123331_(pos);
                        // The strict comparison keeps the first of several equally distant
                        // matches, which is the one with the lowest x, then y, then z offset. If
                        // nothing matches, null is returned.
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearest = pos;
                        }
                    }
                }
            }
        }

        return nearest;
    }
}
