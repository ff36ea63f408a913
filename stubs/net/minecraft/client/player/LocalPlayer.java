// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's copy of the player, with its movement input.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }

    /** Drops the held item, the whole stack or one; here the hand is simply emptied. */
    public boolean m_108700_(boolean fullStack) {
        m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        return true;
    }

    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
}
