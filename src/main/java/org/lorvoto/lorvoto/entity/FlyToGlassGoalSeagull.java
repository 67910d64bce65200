/*
 * Does the same glass-seeking job as the parrot variant, but for an EntitySeagull. It gates on
 * seagull.m_29443_() instead of the move-control type. m_8036_ picks a target, m_8037_ steers via
 * the move control, and m_8045_ calls m_6074_ on the seagull on arrival. targetPos is the shared
 * state, and null means idle.
 */
package org.lorvoto.lorvoto.entity;

import com.github.alexthe666.alexsmobs.entity.EntitySeagull;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.lorvoto.lorvoto.block.UglyGlassModBlocks;

public class FlyToGlassGoalSeagull extends Goal {
    private final EntitySeagull seagull;
    private BlockPos targetPos = null;

    public FlyToGlassGoalSeagull(EntitySeagull seagull) {
        this.seagull = seagull;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        // The search chance is 0.0005 per call, ten times the parrot's, so a scan happens about
        // once per 2,000 calls while the seagull has no target and m_29443_ is true.
        if (targetPos == null && seagull.m_29443_() && Math.random() < 0.0005) {
            targetPos = findNearestBlock(seagull.m_9236_(), seagull.m_20183_(),
                    UglyGlassModBlocks.transparent_glass.get());
        }
        return seagull.m_29443_() && targetPos != null;
    }

    public void m_8056_() {
    }

    public void m_8037_() {
        if (targetPos == null) return;
        Vec3 targetVec = Vec3.m_82512_(targetPos);
        if (seagull.m_9236_().m_8055_(targetPos).m_60713_(UglyGlassModBlocks.transparent_glass.get()) && seagull.m_29443_()) {
            // Unlike the parrot goal, this writes straight to the move control with 0.8 rather
            // than going through m_21573_. If m_29443_ turns false, the target is dropped on the
            // next call.
            seagull.m_21566_().m_6849_(targetVec.f_82479_, targetVec.f_82480_, targetVec.f_82481_, 0.8);
        } else {
            targetPos = null;
        }
    }

    public boolean m_8045_() {
        if (targetPos == null) return false;
        // Reaching within 1.5 of the target clears it before m_6074_, so the goal cannot resume on
        // a removed seagull.
        if(seagull.m_20183_().m_123314_(targetPos,1.5)) {
            targetPos = null;
            seagull.m_6074_();
            return false;
        }
        return true;
    }

    public BlockPos findNearestBlock(Level level, BlockPos origin, Block targetBlock) {
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;

        // Scans the same 65-wide cube around origin as the parrot goal. Ties keep the first match
        // found, and null comes back when no block matches.
        for(int x = -32; x <= 32; x++) {
            for(int y = -32; y <= 32; y++) {
                for(int z = -32; z <= 32; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);

                    if(state.m_60713_(targetBlock)) {
                        double dist = origin.m_123331_(pos);
                        if(dist < nearestDist) {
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
