// Stand-in for Minecraft 1.20.1's SignBlockEntity: the front text of a sign.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();

    public SignText m_277142_() { return frontText; }

    public boolean m_276956_(SignText text, boolean front) {
        if (front) frontText = text;
        return true;
    }
}
