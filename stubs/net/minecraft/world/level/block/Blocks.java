// Stand-in for Minecraft 1.20.1's Blocks: the blocks the mod places, plus a door, a torch and water.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air", false);
    public static final Block f_50069_ = new Block("stone", true);
    public static final Block f_50493_ = new Block("dirt", true);
    public static final Block f_50080_ = new Block("obsidian", true);
    public static final Block f_50752_ = new Block("bedrock", true);
    public static final Block f_50330_ = new Block("netherrack", true);
    public static final Block f_50050_ = new Block("oak_leaves", true);
    public static final Block f_50089_ = new Block("gold_block", true);
    public static final Block f_50077_ = new Block("tnt", true);
    public static final Block f_50058_ = new Block("glass", true);
    public static final Block f_50450_ = new Block("magma_block", true);
    public static final Block f_50215_ = new Block("soul_sand", true);
    public static final Block f_50386_ = new Block("sea_lantern", true);
    public static final Block f_50174_ = new TorchBlock("redstone_torch");
    public static final Block f_50081_ = new TorchBlock("torch");
    public static final Block f_50095_ = new StandingSignBlock("oak_sign");
    public static final Block f_50154_ = new DoorBlock("oak_door");
    /**
     * Water here is a plain non-solid Block, unlike Minecraft, where it is a LiquidBlock holding a
     * fluid.
     */
    public static final Block f_49990_ = new Block("water", false);
}
