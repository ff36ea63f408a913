// Stand-in for Minecraft 1.20.1's DoorBlock: a block with an open property.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final Property<Boolean> f_52727_ = new Property<>("open");

    public DoorBlock(String name) { super(name, false, new HashMap<>(Map.of(f_52727_, false))); }
}
