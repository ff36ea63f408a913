// Stand-in for Minecraft 1.20.1's ClientLevel: the client's view of the server level, kept in step with it.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Reads time, blocks, sky and entities straight from the server level; Minecraft's client level
 * keeps its own copy, filled from network packets.
 */
public class ClientLevel extends Level {
    private final ServerLevel serverLevel;
    public LocalPlayer player;
    public boolean disconnected;

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.m_46472_(), true);
        this.serverLevel = serverLevel;
    }

    @Override
    public long m_46468_() { return serverLevel.m_46468_(); }

    @Override
    public long m_46467_() { return serverLevel.m_46467_(); }

    @Override
    public List<LocalPlayer> m_6907_() { return player == null ? List.of() : List.of(player); }

    @Override
    public List<Entity> entities() { return serverLevel.entities(); }

    @Override
    public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos) { return serverLevel.m_8055_(pos); }

    @Override
    public boolean m_45527_(net.minecraft.core.BlockPos pos) { return serverLevel.m_45527_(pos); }

    public void m_7462_() { disconnected = true; }
}
