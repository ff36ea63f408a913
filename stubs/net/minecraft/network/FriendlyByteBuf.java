// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: the buffer a packet is written to (the mod's packet carries no data).
package net.minecraft.network;

public class FriendlyByteBuf {
}
