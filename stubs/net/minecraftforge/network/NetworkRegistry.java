// Stand-in for Forge 47's NetworkRegistry: the channels made, by name.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // The version arguments are ignored, and a repeated name returns the existing channel
        // where Forge throws.
        return CHANNELS.computeIfAbsent(name, n -> new SimpleChannel());
    }

    public static SimpleChannel findTarget(ResourceLocation name) { return CHANNELS.get(name); }
}
