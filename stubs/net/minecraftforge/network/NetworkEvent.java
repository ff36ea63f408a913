// Stand-in for Forge 47's NetworkEvent.Context: the sender of a message and the thread its work runs on.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        public void enqueueWork(Runnable work) { sender.m_20194_().execute(work); }
    }
}
