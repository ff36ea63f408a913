// Stand-in for Minecraft 1.20.1's ClientboundPlayerInfoUpdatePacket: tab-list changes for some players.
package net.minecraft.network.protocol.game;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ClientboundPlayerInfoUpdatePacket implements Packet<Object> {
    private final EnumSet<Action> actions;
    private final List<ServerPlayer> entries;

    public ClientboundPlayerInfoUpdatePacket(EnumSet<Action> actions, Collection<ServerPlayer> players) {
        this.actions = actions;
        this.entries = List.copyOf(players);
    }

    public EnumSet<Action> actions() { return actions; }

    public List<ServerPlayer> entries() { return entries; }

    /**
     * Minecraft also has INITIALIZE_CHAT, UPDATE_GAME_MODE and UPDATE_DISPLAY_NAME.
     */
    public enum Action { ADD_PLAYER, UPDATE_LISTED, UPDATE_LATENCY }
}
