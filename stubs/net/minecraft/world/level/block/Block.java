// Stand-in for Minecraft 1.20.1's Block: a name, its default state, and whether it is air or solid.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final String name;
    private final boolean solid;
    private final BlockState defaultState;

    public Block(String name, boolean solid, Map<Property<?>, Object> properties) {
        this.name = name;
        this.solid = solid;
        this.defaultState = new BlockState(this, properties);
    }

    public Block(String name, boolean solid) { this(name, solid, new HashMap<>()); }

    public BlockState m_49966_() { return defaultState; }

    /**
     * Only this one air block counts as air; in Minecraft, cave air and void air are air too.
     */
    public boolean isAir() { return this == Blocks.f_50016_; }

    public boolean isSolid() { return solid; }

    @Override
    public String toString() { return name; }
}
