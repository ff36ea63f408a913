// Stand-in for Minecraft 1.20.1's EntityDataSerializers: the integer serializer the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();
}
