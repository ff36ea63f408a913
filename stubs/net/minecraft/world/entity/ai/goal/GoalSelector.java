// Stand-in for Minecraft 1.20.1's GoalSelector: goals by priority (not run here).
package net.minecraft.world.entity.ai.goal;

import java.util.Map;
import java.util.TreeMap;

public class GoalSelector {
    public final Map<Integer, Goal> goals = new TreeMap<>();

    public void m_25352_(int priority, Goal goal) { goals.put(priority, goal); }
}
