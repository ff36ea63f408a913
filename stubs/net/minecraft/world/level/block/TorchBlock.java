// Stand-in for Minecraft 1.20.1's TorchBlock: not solid, gives block light.
package net.minecraft.world.level.block;

public class TorchBlock extends Block {
    public TorchBlock(String name) { super(name, false); }
}
