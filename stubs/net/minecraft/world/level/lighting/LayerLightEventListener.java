// Stand-in for Minecraft 1.20.1's LayerLightEventListener: the light level at a position.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;

public interface LayerLightEventListener {
    int m_7768_(BlockPos pos);
}
