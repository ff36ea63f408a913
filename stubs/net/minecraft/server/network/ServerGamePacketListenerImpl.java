// Stand-in for Minecraft 1.20.1's player connection: records packets and the disconnect reason.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sent packets only collect in a list, and teleporting moves the player at once, with no
 * confirmation from a client.
 */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    public final List<Packet<?>> sent = new ArrayList<>();
    public Component disconnectReason;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void m_9829_(Packet<?> packet) { sent.add(packet); }

    public void m_9942_(Component reason) {
        disconnectReason = reason;
        player.m_20194_().m_6846_().remove(player);
    }

    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        player.m_7678_(x, y, z, yRot, xRot);
    }
}
