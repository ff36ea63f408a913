// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public void m_6596_() {
    }
}
