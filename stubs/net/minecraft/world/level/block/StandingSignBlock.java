// Stand-in for Minecraft 1.20.1's StandingSignBlock: a sign with a rotation of 0 to 15.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StandingSignBlock extends Block {
    public static final Property<Integer> f_56987_ = new Property<>("rotation");

    public StandingSignBlock(String name) { super(name, false, new HashMap<>(Map.of(f_56987_, 0))); }
}
