// Stand-in for Forge 47's NetworkEvent.Context: the sender of a message and the thread its work runs on.
package net.minecraftforge.network;

import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private final Executor serverThread;

        public Context(ServerPlayer sender, Executor serverThread) {
            this.sender = sender;
            this.serverThread = serverThread;
        }

        public ServerPlayer getSender() { return sender; }

        public void enqueueWork(Runnable work) { serverThread.execute(work); }
    }
}
