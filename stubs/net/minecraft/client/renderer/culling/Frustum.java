// Stand-in for Minecraft 1.20.1's Frustum: the visible box.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final AABB visible;

    public Frustum(AABB visible) { this.visible = visible; }

    public boolean m_113029_(AABB box) { return visible.m_82381_(box); }
}
