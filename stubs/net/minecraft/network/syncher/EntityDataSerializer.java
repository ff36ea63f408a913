// Stand-in for Minecraft 1.20.1's EntityDataSerializer: the type of a synced value.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
