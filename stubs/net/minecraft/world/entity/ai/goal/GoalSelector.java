// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /** Kept in priority order; goals of equal priority keep the order they came in. */
    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /** In priority order: a running goal ticks while it can continue, else stops; one not running starts when it can. */
    public void tick() {
        for (Map.Entry<Integer, Goal> entry : goals) {
            Goal goal = entry.getValue();
            if (running.contains(goal) ? goal.m_8045_() : goal.m_8036_()) {
                if (running.add(goal)) {
                    goal.m_8056_();
                }
                goal.m_8037_();
            } else {
                running.remove(goal);
            }
        }
    }
}
