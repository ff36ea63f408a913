// Stand-in for Minecraft 1.20.1's EntityAnchorArgument: the eyes as the point an entity looks from.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        EYES;

        public Vec3 m_90377_(Entity entity) { return entity.m_146892_(); }
    }
}
