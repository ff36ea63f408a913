// Stand-in for Minecraft 1.20.1's PathNavigation: no pathfinding, it records the target and speed asked for.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;
    public double speed;

    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        target = null;
        speed = 0;
    }
}
