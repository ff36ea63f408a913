// Stand-in for Minecraft 1.20.1's Player: a profile, a game mode and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * Every shown message goes into one list with the action-bar flag ignored, and eye height stays
 * 1.62 whatever the pose.
 */
public class Player extends LivingEntity {
    private final GameProfile profile;
    protected GameType gameMode = GameType.SURVIVAL;
    public final List<Component> messages = new CopyOnWriteArrayList<>();

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile m_36316_() { return profile; }

    @Override
    public float m_20192_() { return 1.62F; }

    @Override
    public String m_6302_() { return profile.getName(); }

    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    public GameType gameMode() { return gameMode; }

    @Override
    public void m_213846_(Component message) { messages.add(message); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
