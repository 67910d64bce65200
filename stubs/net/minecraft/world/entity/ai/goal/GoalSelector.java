// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Map<Goal, Integer> goals = new LinkedHashMap<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, priority);
    }

    /** In priority order: a running goal ticks while it can continue, else stops; one not running starts when it can. */
    public void tick() {
        goals.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).forEach(goal -> {
            if (running.contains(goal) ? goal.m_8045_() : goal.m_8036_()) {
                if (running.add(goal)) {
                    goal.m_8056_();
                }
                goal.m_8037_();
            } else {
                running.remove(goal);
            }
        });
    }
}
