// Stand-in for Minecraft 1.20.1's LevelLightEngine: block light falls by one per block from each torch.
package net.minecraft.world.level.lighting;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;

public class LevelLightEngine {
    private final Map<BlockPos, BlockState> blocks;

    public LevelLightEngine(Map<BlockPos, BlockState> blocks) { this.blocks = blocks; }

    public LayerLightEventListener m_75814_(LightLayer layer) {
        return pos -> {
            int light = 0;
            for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
                if (!(entry.getValue().m_60734_() instanceof TorchBlock)) continue;
                BlockPos p = entry.getKey();
                int distance = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
                // Redstone torches give 14 here, not 7 as in Minecraft, and solid blocks don't
                // stop light.
                light = Math.max(light, 14 - distance);
            }
            return light;
        };
    }
}
